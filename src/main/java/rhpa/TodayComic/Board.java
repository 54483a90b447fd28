/*
 * Shows one comic image full screen in a WebView: the name passed in the "TEXT" extra becomes the
 * file name of a .jpg URL, loaded with JavaScript and built-in zoom enabled. The client installed
 * last opens a progress dialog on the first resource load, closes it when the page finishes, and
 * reports load errors as a short toast.
 */
package rhpa.TodayComic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Board extends Activity {
	WebView mWeb;
	private ProgressDialog progressDialog;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The window feature has to be requested before setContentView below, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.board);
		
		Intent intent = getIntent();
		String imageName = intent.getStringExtra("TEXT");
		
		mWeb = findViewById(R.id.web);
		
		//webView Settings
		mWeb.setWebViewClient(new MyWebClient());
		WebSettings set = mWeb.getSettings();
		set.setJavaScriptEnabled(true);
		set.setBuiltInZoomControls(true);
		set.setDefaultFontSize(8);
		
		// From Notice the name looks like "(25)", giving a path ending in "(25).jpg"; a missing
		// extra is concatenated as "null".
		mWeb.loadUrl("http://www.comic-host.example/comic/"+imageName+".jpg");
		
		mWeb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		
		final Activity board = this;
		mWeb.setWebViewClient(new WebViewClient() {
			public void onLoadResource(WebView view, String url) {
				// The null check keeps later resource loads of the same page from opening more
				// dialogs; onPageFinished nulls the field so the next page gets a fresh one.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(board);
					progressDialog.setMessage("Wait...");
					progressDialog.show();
				}
			}

			public void onPageFinished(WebView view, String url) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Toast.makeText(board, "Error:" + description, Toast.LENGTH_SHORT).show();
			}
		});
	}
	class MyWebClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}

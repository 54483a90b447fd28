/*
 * Robolectric tests of how Board's web view client drives a wait dialog and an error toast. start
 * opens Board with the TEXT extra "(1)" and takes the WebViewClient that Board set on its WebView.
 * Each test then calls that client's callbacks by hand instead of loading a page. It checks the
 * dialogs through ShadowDialog and the toasts through ShadowToast.
 */
package rhpa.TodayComic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	private WebView web;
	private WebViewClient client;

	@Before
	public void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Board.class).putExtra("TEXT", "(1)");
		web = Robolectric.buildActivity(Board.class, intent).setup().get().findViewById(R.id.web);
		// The shadow hands back whatever client Board installed, so these tests exercise Board's
		// own callbacks.
		client = shadowOf(web).getWebViewClient();
	}

	@Test
	public void loadingShowsWaitAndAnErrorIsToasted() {
		client.onLoadResource(web, "a.jpg");
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Wait...", shadowOf(dialog).getMessage());
		client.onPageFinished(web, "a.jpg");
		assertFalse(dialog.isShowing());

		// The toast is "Error:" followed directly by the description, with no space, so "host not
		// found" gives "Error:host not found".
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "a.jpg");
		assertEquals("Error:host not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void oneDialogPerPage() {
		client.onLoadResource(web, "a.jpg");
		// The first dialog is still showing, so a second resource on the same page must not open
		// another; the count stays at 1.
		client.onLoadResource(web, "b.css");
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		client.onPageFinished(web, "a.jpg");
		client.onLoadResource(web, "c.jpg");
		// onPageFinished dismissed the first dialog, so the next resource opens a new one, and two
		// have now been shown.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}

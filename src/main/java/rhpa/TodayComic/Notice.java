/*
 * Lists one day's comics in a grid, twelve cells per day, with days numbered from 1 January of the
 * current year, and opens Board on the tapped cell. The before and after buttons move a day offset
 * and build a new QueryIndex, whose constructor does all the work: it refills the shared lists
 * mDataList, whose titles NoticeAdapter draws, and text, the sequence numbers sent to Board, then
 * notifies the adapter. A banner ad is added to the benner layout and paused, resumed and
 * destroyed along with the activity.
 */
package rhpa.TodayComic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Notice extends Activity implements AdapterView.OnItemClickListener {

	/** The view to show the ad. */
	private AdView adView;

	/* Your ad unit id. Replace with your actual ad unit id. */
	private static final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	private String boardID = "";
	/**
	 * Items per day.
	 */
	private int count = 12;
	
	/**
	 * Day offset from today set by the buttons; zero means today and negative values mean earlier
	 * days.
	 */
	private int userdaycount = 0;
	
	public RelativeLayout layout;

	private GridView mGridView;
	private NoticeAdapter mNoticeAdapter;

	private ArrayList<NotiDataSet> mDataList = new ArrayList<NotiDataSet>();
	/**
	 * Runs parallel to mDataList: entry i holds the "(n)" string Board receives for grid position
	 * i.
	 */
	private ArrayList<String> text = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.notice_main);
		
		Intent intent = getIntent();
		// The adapter wraps mDataList itself, so QueryIndex's clear and add calls change what the
		// grid shows once it is notified.
		mNoticeAdapter = new NoticeAdapter(this, R.layout.board_listview, mDataList);

		mGridView = findViewById(R.id.gridview);

		final Button btn = findViewById(R.id.brfore);
		btn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Each QueryIndex rebuilds the lists inside its constructor; the object itself is
				// not kept.
				userdaycount--;
				new QueryIndex();
			}
		});
		
		final Button btn2 = findViewById(R.id.after);
		btn2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// A positive offset is turned back to zero by QueryIndex, so this cannot move past
				// today.
				userdaycount++;
				new QueryIndex();
			}
		});

		mGridView.setAdapter(mNoticeAdapter); // 리스트뷰에 아답터 지정
		mGridView.setOnItemClickListener(mItemClickListener); // 리스트뷰에 클릭이벤트 지정
		
		// Forwarded unchanged to Board on every item click.
		boardID = intent.getStringExtra("BoardID");
			
		// The first build runs with offset zero, showing today's items.
		new QueryIndex();

		// 광고
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		layout = findViewById(R.id.benner);
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

	}
	
	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			Intent intent = new Intent(Notice.this, Board.class);

			intent.putExtra("TITLE", mDataList.get(position).title);
			// position indexes both lists, which hold count entries each after every rebuild.
			intent.putExtra("TEXT", text.get(position));
			intent.putExtra("BoardID", boardID);

			startActivity(intent);
		}

	};

	/**
	 * Left empty; the grid was given mItemClickListener instead.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/** Called when leaving the activity */
	@Override
	public void onDestroy() {
		// The ad view is destroyed before the superclass call; onPause likewise pauses it before
		// super.onPause.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	// ///////////// ArrayAdapter를 상속받는 Adapter ////////////// //
	
	public class NoticeAdapter extends ArrayAdapter<NotiDataSet> {

		private ArrayList<NotiDataSet> mItems;
		private LayoutInflater m_oInflater;

		public NoticeAdapter(Context a_oContext, int a_nTextViewResourceId, ArrayList<NotiDataSet> aItems) {
			super(a_oContext, a_nTextViewResourceId, aItems);
			this.mItems = aItems;
			this.m_oInflater = LayoutInflater.from(a_oContext);
		}

		public View getView(int a_nPosition, View a_oConvertView, ViewGroup a_oParent) {
			ViewHolder oViewHolder;
			NotiDataSet oData = mItems.get(a_nPosition);
			// Rows are inflated only when no recycled view is offered; a recycled row carries its
			// ViewHolder as a tag, so the findViewById lookup is skipped.
			if (a_oConvertView == null) {
				a_oConvertView = m_oInflater.inflate(R.layout.board_listview, null);
				oViewHolder = new ViewHolder();
				oViewHolder.title = a_oConvertView.findViewById(R.id.title_text);
				a_oConvertView.setTag(oViewHolder);
			} else {
				oViewHolder = (ViewHolder) a_oConvertView.getTag();
			}
			oViewHolder.title.setText(oData.title);
			return a_oConvertView;
		}

		/**
		 * Only title is filled in by getView.
		 */
		class ViewHolder {
			TextView date;
			TextView title;
		}
	}

	// ///////////// 날짜별 목록을 만들어 GridView로 보여주는 클래스 ////////////// //
	
	private class QueryIndex {

		private Handler mQueryHandler;
		private static final String TAG = "QueryIndex";
		private String mRequestQuery;
		ProgressDialog dialog = new ProgressDialog(Notice.this);
		
		public QueryIndex() {
			dialog.setMessage("Wait...");
			dialog.show();
			
		     SimpleDateFormat formatter = new SimpleDateFormat("yyyy", java.util.Locale.KOREA);
		     Date currentTime = new Date();
		     String dTime = formatter.format(currentTime);
		     
		    	Date today = new Date();
		    	Calendar cal = Calendar.getInstance();
		    	cal.setTime(today);

		            // 올해 1월 1일 부터 카운트 합니다.
		    	Calendar cal2 = Calendar.getInstance();
		    	cal2.set(Integer.parseInt(dTime), 0, 1);

		            int daycount = 0;
		            // cal2 keeps the time of day read just after cal, so the loop stops before
		            // counting today. On 3 January daycount is 2.
		            while(cal2.before(cal)) {
		                 daycount++;
		                 cal2.add(Calendar.DATE, 1); // 시작 날짜 +1 을 계속 더합니다.
		            }
		            
		            // Moving forward past today is refused: the toast shows and the offset snaps
		            // back to today.
		            if(userdaycount > 0) {
		            	Toast.makeText(Notice.this, getString(R.string.enddata), Toast.LENGTH_SHORT).show();
		            	userdaycount = 0;
		            }
		            
		            daycount += userdaycount;
		            
		            // An offset reaching before 1 January is clamped: on 3 January with offset -3,
		            // daycount is 2 - 3 = -1, so it becomes 0 and the offset is raised back to -2.
		            if(daycount < 0)
		            {
		            Toast.makeText(Notice.this, getString(R.string.enddata), Toast.LENGTH_SHORT).show();	
		            daycount = 0;
		            userdaycount++;
		            }
		            
		            String temp = "";
		            // Title prefix: the today1 string for offset zero, otherwise the number of
		            // days back, so offset -2 gives "2 " followed by btoday1.
		            if(userdaycount == 0)
		            {
		            	temp = getString(R.string.today1)+" ";
		            }
		            else
		            {
		            	temp = Integer.toString(Math.abs(userdaycount))+" "+getString(R.string.btoday1);
		            }
		            
		            // Both lists are emptied first so repeated rebuilds never append a second
		            // day's items.
		            mDataList.clear();
		            text.clear();
					
					for (int i = 0; i < count; i++) {
						NotiDataSet oData = new NotiDataSet();
						oData.title = temp + Integer.toString((i+1)) + " " + getString(R.string.today2);
						mDataList.add(oData);

					}
		            for (int i = 0; i < count; i++) {
		            	// Sequence numbers run on from earlier days: daycount 2 gives (2*12)+0+1 =
		            	// 25 up to (2*12)+11+1 = 36, stored as "(25)" to "(36)".
		            	text.add("(" + Integer.toString((daycount*count)+i+1) + ")");
		            }
					mNoticeAdapter.notifyDataSetChanged();
					
					dialog.dismiss();
		}
	}
	/**
	 * Holds one grid cell's title, drawn by NoticeAdapter and forwarded to Board as the "TITLE"
	 * extra.
	 */
	public class NotiDataSet {
		public String title;
	}
	
}

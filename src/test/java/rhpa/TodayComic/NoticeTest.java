/*
 * Robolectric tests of Notice's day-by-day grid of comic titles and the Board screens it opens.
 * launch starts Notice from the manifest's launch intent with a BoardID extra. open clicks a grid
 * cell and returns the intent that click started. title rebuilds a cell's expected text from
 * string resources. assertDay checks all 12 cells of one day, both their titles and the TEXT each
 * opens. The tests press the brfore and after buttons to move between days, and expect the enddata
 * toast at either bound.
 */
package rhpa.TodayComic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/** Whole days from 1 January to today, as Notice counts them. */
	private final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;

	/** Starts Notice with the launch intent that the manifest gives, as the launcher does. */
	private Notice launch(String boardID) {
		// Using the manifest's launch intent also checks that Notice is the activity the launcher
		// would start.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(Notice.class, launch.putExtra("BoardID", boardID)).setup().get();
	}

	private Intent open(Notice notice, int position) {
		// The item is clicked with a null view, and its position is also passed as its id.
		notice.<GridView>findViewById(R.id.gridview).performItemClick(null, position, position);
		// getNextStartedActivity removes the intent it returns, so each open call sees only the
		// activity its own click started.
		return shadowOf(notice).getNextStartedActivity();
	}

	private String title(int daysAgo, int n) {
		// daysAgo 0 and n 3 give today1, a space, "3 ", then today2. daysAgo 2 gives "2 ", then
		// btoday1, then "3" with no space between them.
		String start = daysAgo == 0 ? context.getString(R.string.today1) + " "
				: daysAgo + " " + context.getString(R.string.btoday1);
		return start + n + " " + context.getString(R.string.today2);
	}

	/** The grid shows the titles of the day daysAgo before today, over that day's comics. */
	private void assertDay(Notice notice, int daysAgo) {
		GridView grid = notice.findViewById(R.id.gridview);
		assertEquals(12, grid.getCount());
		for (int i = 0; i < 12; i++) {
			assertEquals(title(daysAgo, i + 1), ((Notice.NotiDataSet) grid.getItemAtPosition(i)).title);
			// Cell i on a day daysAgo back shows comic (today - daysAgo) * 12 + i + 1. For
			// example, today 40, daysAgo 1 and i 0 give "(469)".
			assertEquals("(" + ((today - daysAgo) * 12 + i + 1) + ")", open(notice, i).getStringExtra("TEXT"));
		}
	}

	private void press(Notice notice, int button) {
		notice.findViewById(button).performClick();
	}

	@Test
	public void opensOnTodaysComicsWithTheBanner() {
		Notice notice = launch(null);
		assertDay(notice, 0);
		// The banner's first child must be the ad view that Notice added.
		assertTrue(notice.<RelativeLayout>findViewById(R.id.benner).getChildAt(0) instanceof AdView);
	}

	@Test
	public void earlierDayMovesBackTwelveComics() {
		Notice notice = launch(null);
		press(notice, R.id.brfore);
		// On 1 January today is 0, so the back press is refused and the grid stays on day 0.
		assertDay(notice, Math.min(1, today));
	}

	@Test
	public void laterDayFromAnEarlierDayReturnsToToday() {
		Notice notice = launch(null);
		press(notice, R.id.brfore);
		press(notice, R.id.after);
		assertDay(notice, 0);
	}

	@Test
	public void tappingATitleOpensItsComicOnBoard() {
		Notice notice = launch("b7");
		Intent intent = open(notice, 4);
		assertEquals(Board.class.getName(), intent.getComponent().getClassName());
		assertEquals(title(0, 5), intent.getStringExtra("TITLE"));
		assertEquals("b7", intent.getStringExtra("BoardID"));

		Board board = Robolectric.buildActivity(Board.class, intent).setup().get();
		// Cell 4 is the fifth comic of today, number today * 12 + 5. On 1 January that gives
		// "(5).jpg".
		assertEquals("http://www.comic-host.example/comic/(" + (today * 12 + 5) + ").jpg",
				shadowOf(board.<WebView>findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void noDayBeyondTodayOrBeforeFirstJanuary() {
		Notice notice = launch(null);
		// Today is the latest day, so a forward press shows enddata and leaves the grid where it
		// was.
		press(notice, R.id.after);
		assertEquals(context.getString(R.string.enddata), ShadowToast.getTextOfLatestToast());
		assertDay(notice, 0);

		// The reset makes the next check see only a toast raised by the back presses.
		ShadowToast.reset();
		// today presses reach 1 January; the extra press, one more than that, must be refused with
		// enddata.
		for (int i = 0; i <= today; i++) {
			press(notice, R.id.brfore);
		}
		assertEquals(context.getString(R.string.enddata), ShadowToast.getTextOfLatestToast());
		assertDay(notice, today);
	}
}

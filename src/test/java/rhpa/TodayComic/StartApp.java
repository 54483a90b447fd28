/*
 * Prints Notice's first screen as the launcher would show it. The activity class is read from the
 * manifest's launch intent and built under Robolectric. Then the labels of the two day buttons are
 * printed, followed by every title in the grid. Nothing is asserted, so the test fails only if
 * startup or a lookup throws.
 */
package rhpa.TodayComic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, under Robolectric, and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launch component is not an
		// Activity.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("[" + activity.<Button>findViewById(R.id.brfore).getText() + "] ["
				+ activity.<Button>findViewById(R.id.after).getText() + "]");
		GridView grid = activity.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getCount(); i++) {
			// The cast assumes the launcher's grid holds Notice.NotiDataSet items.
			System.out.println(((Notice.NotiDataSet) grid.getItemAtPosition(i)).title);
		}
	}
}

/*
 * Confirms that the app's launcher entry resolves to an activity whose play button opens the level
 * list, without naming the menu class directly.
 */
package org.quadera.triviafriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneDirectionMainTest {

	/** The manifest's launcher entry opens the main menu, and its control opens the level list. */
	@Test
	public void launcherMenuOpensLevelList() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch Intent comes from the manifest through the package manager. If the launcher
		// entry pointed at an activity without btn_play, the click below would throw
		// NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(start, launch).setup().get();

		menu.findViewById(R.id.btn_play).performClick();

		assertEquals(AllLevels.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}

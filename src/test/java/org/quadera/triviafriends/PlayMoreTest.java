/*
 * Checks that the end screen's button starts AllLevels and that the Intent has CLEAR_TOP set.
 */
package org.quadera.triviafriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayMoreTest {

	/** The end screen's control leads back to the level list. */
	@Test
	public void playMoreOpensLevelList() {
		PlayMore a = Robolectric.buildActivity(PlayMore.class).setup().get();

		a.findViewById(R.id.btn_playMore).performClick();

		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(AllLevels.class.getName(), it.getComponent().getClassName());
		// Masking with the flag checks that CLEAR_TOP is set while still allowing other flags on
		// the Intent.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, it.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}

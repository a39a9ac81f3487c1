/*
 * Checks how the level list gates levels on the stored "pkey" preference, driving AllLevels under
 * Robolectric and reading which activity each button starts. Without the key, level three leads to
 * UpgradeLevels with a toast, while levels one and two and the back image open their screens. With
 * "pkey" set to 1 before the activity is created, level three opens directly.
 */
package org.quadera.triviafriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllLevelsTest {

	/**
	 * Clicks the view and returns the class name of the Intent the click started.
	 * getNextStartedActivity consumes that Intent, so each call sees only its own click.
	 */
	private String clickAndGetStarted(AllLevels list, int id) {
		list.findViewById(id).performClick();
		return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
	}

	/** Without a purchase the ad is asked for, levels 1 and 2 open, level 3 asks for the upgrade. */
	@Test
	public void withoutPurchaseLevelThreeIsLocked() {
		AllLevels list = Robolectric.buildActivity(AllLevels.class).setup().get();

		assertNotNull(list.revmob);
		assertEquals(UpgradeLevels.class.getName(), clickAndGetStarted(list, R.id.imgBtn_level3));
		assertEquals("Please Upgrade Your Levels", ShadowToast.getTextOfLatestToast());
		assertEquals(LevelOne.class.getName(), clickAndGetStarted(list, R.id.imgBtn_level1));
		assertEquals(LevelTwo.class.getName(), clickAndGetStarted(list, R.id.imgBtn_level2));
		assertEquals(OneDirectionMain.class.getName(), clickAndGetStarted(list, R.id.img_back));
	}

	/** With "pkey" 1 stored: no ad, and level 3 opens. */
	@Test
	public void withPurchaseLevelThreeOpens() {
		// Written before the activity is built, since the list is expected to see the key from its
		// first setup.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putInt("pkey", 1).commit();
		AllLevels list = Robolectric.buildActivity(AllLevels.class).setup().get();

		// The revmob field is null here and non-null without the key, so the test ties that field
		// to the stored purchase.
		assertNull(list.revmob);
		assertEquals(LevelThree.class.getName(), clickAndGetStarted(list, R.id.imgBtn_level3));
	}
}

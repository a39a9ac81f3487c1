/*
 * Runs the purchase screen with Store's test switch off and on, checking what is written to
 * default preferences and what the level list does afterwards. Each test feeds the Intent one
 * activity started into the next buildActivity, so the path from AllLevels to UpgradeLevels and
 * back is chained as the app would chain it. The After hook sets the switch back to unpaid, so a
 * paid test cannot affect the next one.
 */
package org.quadera.triviafriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.vending.billing.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeLevelsTest {

	/**
	 * The same default preferences that UpgradeLevels writes and that AllLevels' gating reads.
	 */
	private final SharedPreferences prefs =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@After
	public void unpaid() {
		Store.setPaidForTest(false);
	}

	/**
	 * Returns the Intent the tap started, or null if it started none.
	 */
	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/** With the store as it comes, the purchase answers unpaid and level 3 stays locked. */
	@Test
	public void unpaidUpgradeKeepsLevelsLocked() {
		AllLevels list = Robolectric.buildActivity(AllLevels.class).setup().get();
		Intent upgrade = click(list, R.id.imgBtn_level3);
		UpgradeLevels screen = Robolectric.buildActivity(UpgradeLevels.class, upgrade).setup().get();

		click(screen, R.id.btn_upgrade);
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		// Uses contains rather than getInt, so even a stored 0 would fail the check.
		assertFalse(prefs.contains("pkey"));

		Intent back = click(screen, R.id.img_back);
		// The list is created again from the back Intent, and level three still leads to the
		// upgrade screen.
		list = Robolectric.buildActivity(AllLevels.class, back).setup().get();
		assertEquals(UpgradeLevels.class.getName(),
				click(list, R.id.imgBtn_level3).getComponent().getClassName());
	}

	/** Paid: "pkey" is stored and the level list, created again, opens level 3. */
	@Test
	public void paidUpgradeUnlocksLevels() {
		Store.setPaidForTest(true);
		UpgradeLevels screen = Robolectric.buildActivity(UpgradeLevels.class).setup().get();

		Intent levels = click(screen, R.id.btn_upgrade);

		// getInt with a default of 0 returns 1 only if the purchase path wrote the key.
		assertEquals(1, prefs.getInt("pkey", 0));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, levels.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Building AllLevels from the returned Intent checks that a list created after the write
		// unlocks level three.
		AllLevels list = Robolectric.buildActivity(AllLevels.class, levels).setup().get();
		assertEquals(LevelThree.class.getName(),
				click(list, R.id.imgBtn_level3).getComponent().getClassName());
	}
}

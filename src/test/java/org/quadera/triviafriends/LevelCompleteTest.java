/*
 * Drives LevelComplete with a hand-built Intent carrying the same four extras the level screens
 * send. It checks the screen's text, its Next Level routing, and its timed hand-off after the
 * final level. The helper fixes the counts at 7 right, 3 wrong and 55 points, and only the
 * startLevel marker varies per test.
 */
package org.quadera.triviafriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {

	private static LevelComplete open(String startLevel) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), LevelComplete.class);
		// The three numbers differ, so each label check can only pass on its own extra.
		it.putExtra("correctAns", 7);
		it.putExtra("wrongAns", 3);
		it.putExtra("totalscore", 55);
		it.putExtra("startLevel", startLevel);
		return Robolectric.buildActivity(LevelComplete.class, it).setup().get();
	}

	/**
	 * Taps Next Level and returns the class name of the activity it started.
	 */
	private static String nextLevel(LevelComplete a) {
		a.findViewById(R.id.imgNextLevel).performClick();
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** The result is shown, and Next Level after level one opens level two. */
	@Test
	public void showsResultAndOpensLevelTwo() {
		LevelComplete a = open("startLevelTwo");

		// The expected strings pin the exact label format, including the two spaces before each
		// number.
		assertEquals("Right Answers:  7", ((TextView) a.findViewById(R.id.tv_rightAnswer)).getText().toString());
		assertEquals("Wrong Answers:  3", ((TextView) a.findViewById(R.id.tv_wrongAnswer)).getText().toString());
		assertEquals("Total Score:  55", ((TextView) a.findViewById(R.id.tv_totalScore)).getText().toString());
		assertEquals(LevelTwo.class.getName(), nextLevel(a));
	}

	@Test
	public void levelThreeNeedsPurchase() {
		// No "pkey" has been stored in this test, so level three is treated as locked.
		assertEquals(UpgradeLevels.class.getName(), nextLevel(open("startLevelThree")));
		assertEquals("Please Upgrade Your Levels", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void finishHidesNextLevelAndOpensPlayMoreAfterSixSeconds() {
		LevelComplete a = open("startLevelFinish");

		assertEquals(View.GONE, a.findViewById(R.id.imgNextLevel).getVisibility());
		// After 5 seconds of main-looper time nothing has started. One more second reaches 6 and
		// PlayMore starts, which pins the delay to more than 5 and at most 6 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(a).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(PlayMore.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}

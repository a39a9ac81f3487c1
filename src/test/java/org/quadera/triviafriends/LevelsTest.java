/*
 * Plays every level end to end under Robolectric and checks guards that all the question screens
 * share. assertPlays chains the activities the way the app does: it builds each question's screen
 * from the Intent the previous submit started and picks buttons by matching their text against the
 * level's ansKey. It then checks the LevelComplete extras and the reset of Beans. The remaining
 * tests cover a double submit, a submit with no choice, a two-option question and the back image.
 */
package org.quadera.triviafriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	/**
	 * Looks up button<k>_level<level> by name at run time, so every level layout must follow that
	 * id pattern for these helpers to work.
	 */
	private static Button option(Activity a, int level, int k) {
		return a.findViewById(a.getResources().getIdentifier(
				"button" + k + "_level" + level, "id", a.getPackageName()));
	}

	private static View submit(Activity a, int level) {
		return a.findViewById(a.getResources().getIdentifier(
				"btn_submit_level" + level, "id", a.getPackageName()));
	}

	/**
	 * Plays the ten questions of a level, each in the instance that the previous answer started,
	 * answering right at 'R' and wrong at 'W', and checks the result screen's Intent.
	 */
	private static void assertPlays(Class<? extends Activity> levelClass, int level, String pattern,
			String startLevel) throws Exception {
		Intent next = new Intent(RuntimeEnvironment.getApplication(), levelClass);
		int right = 0;
		for (int q = 0; q < 10; q++) {
			// Every answer but the last must have started another instance of the same level
			// class.
			assertEquals(levelClass.getName(), next.getComponent().getClassName());
			Activity a = Robolectric.buildActivity(levelClass, next).setup().get();
			String key = ((String[]) levelClass.getDeclaredField("ansKey").get(a))[q];
			Button keyed = null, other = null;
			for (int k = 1; k <= 4; k++) {
				Button b = option(a, level, k);
				// Hidden slots are skipped, so a label left in a button that is not shown can
				// never be picked.
				if (b.getVisibility() != View.VISIBLE) continue;
				if (b.getText().toString().equals(key)) {
					// The key must match exactly one visible option.
					assertNull("answer listed twice", keyed);
					keyed = b;
				} else {
					other = b;
				}
			}
			// For an R the keyed button must exist, or the click below throws
			// NullPointerException. For a W, any other visible option will do.
			boolean answerRight = pattern.charAt(q) == 'R';
			right += answerRight ? 1 : 0;
			(answerRight ? keyed : other).performClick();
			submit(a, level).performClick();
			// Consumes the Intent the submit started. It feeds the next pass, or after the tenth
			// question it holds the result.
			next = shadowOf(a).getNextStartedActivity();
		}
		assertEquals(LevelComplete.class.getName(), next.getComponent().getClassName());
		assertEquals(right, next.getIntExtra("correctAns", -1));
		assertEquals(10 - right, next.getIntExtra("wrongAns", -1));
		// For level two's pattern of nine R and one W, this expects 9 × 10 − 1 × 5 = 85. Level
		// five's ten W expect −50.
		assertEquals(10 * right - 5 * (10 - right), next.getIntExtra("totalscore", 0));
		assertEquals(startLevel, next.getStringExtra("startLevel"));
		Beans beans = (Beans) RuntimeEnvironment.getApplication();
		// The extras above hold this run's values while Beans is back at 0, which shows the reset
		// came after they were captured.
		assertEquals(0, beans.getQ_number());
		assertEquals(0, beans.getScore_value());
	}

	@Test
	public void levelOnePlaysToResult() throws Exception {
		assertPlays(LevelOne.class, 1, "RRWRRRWRRR", "startLevelTwo");
	}

	@Test
	public void levelTwoPlaysToResult() throws Exception {
		assertPlays(LevelTwo.class, 2, "RRRRRRRRRW", "startLevelThree");
	}

	@Test
	public void levelThreePlaysToResult() throws Exception {
		assertPlays(LevelThree.class, 3, "RWRWRRRRRW", "startLevelFour");
	}

	@Test
	public void levelFourPlaysToResult() throws Exception {
		assertPlays(LevelFour.class, 4, "WRRRRRRRRR", "startLevelFive");
	}

	@Test
	public void levelFivePlaysToResult() throws Exception {
		assertPlays(LevelFive.class, 5, "WWWWWWWWWW", "startLevelFinish");
	}

	/** Level six is the last level. */
	@Test
	public void levelSixPlaysToResult() throws Exception {
		assertPlays(LevelSix.class, 6, "RRRRRWRRRR", "startLevelFinish");
	}

	/** A second tap on submit before the next question shows scores and opens nothing more. */
	@Test
	public void doubleSubmitScoresOnce() {
		Class<?>[] levels = { LevelOne.class, LevelTwo.class, LevelThree.class, LevelFour.class,
				LevelFive.class, LevelSix.class };
		Beans beans = (Beans) RuntimeEnvironment.getApplication();
		for (int level = 1; level <= 6; level++) {
			// Each level's first answer leaves the index at 1, so it is set back to 0 before the
			// next level's screen is built.
			beans.setQ_number(0);
			Activity a = Robolectric.buildActivity(levels[level - 1].asSubclass(Activity.class))
					.setup().get();
			option(a, level, 1).performClick();
			submit(a, level).performClick();
			submit(a, level).performClick();

			// The index is 1, not 2, because only the first submit advanced it.
			assertEquals(levels[level - 1].getName(), 1, beans.getQ_number());
			assertNotNull(shadowOf(a).getNextStartedActivity());
			// getNextStartedActivity consumes each Intent, so this null shows that the second
			// submit started nothing.
			assertNull(shadowOf(a).getNextStartedActivity());
		}
	}

	@Test
	public void submitWithoutSelectionScoresNothing() {
		LevelOne a = Robolectric.buildActivity(LevelOne.class).setup().get();

		// No option was tapped, so ansValue is still empty and the submit only shows the prompt
		// toast.
		a.findViewById(R.id.btn_submit_level1).performClick();

		assertEquals("Please Select an Answer", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		Beans beans = (Beans) a.getApplicationContext();
		assertEquals(0, beans.getQ_number());
		assertEquals(0, beans.getScore_value());
	}

	@Test
	public void trueFalseQuestionShowsTwoOptions() {
		((Beans) RuntimeEnvironment.getApplication()).setQ_number(4);
		LevelOne a = Robolectric.buildActivity(LevelOne.class).setup().get();

		assertEquals("True", option(a, 1, 1).getText().toString());
		assertEquals("False", option(a, 1, 2).getText().toString());
		assertEquals(View.VISIBLE, option(a, 1, 2).getVisibility());
		// Slots three and four were never filled, and the test expects them to stay GONE.
		assertEquals(View.GONE, option(a, 1, 3).getVisibility());
		assertEquals(View.GONE, option(a, 1, 4).getVisibility());
	}

	@Test
	public void backImageResetsProgress() {
		Beans beans = (Beans) RuntimeEnvironment.getApplication();
		beans.setQ_number(3);
		beans.setScore_value(25);
		beans.setCountCorrectAnswer(3);
		beans.setCountWrongAnswer(1);
		LevelOne a = Robolectric.buildActivity(LevelOne.class).setup().get();

		// The non-zero values set above show that the back image clears all four shared fields,
		// not just the index.
		a.findViewById(R.id.img_back).performClick();

		assertEquals(0, beans.getQ_number());
		assertEquals(0, beans.getScore_value());
		assertEquals(0, beans.getCountCorrectAnswer());
		assertEquals(0, beans.getCountWrongAnswer());
		assertEquals(AllLevels.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}

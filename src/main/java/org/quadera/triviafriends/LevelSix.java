/*
 * Runs the sixth quiz level as one screen per question. Each time it is created it reads the
 * current question index from the shared Beans application object, shows that question and its
 * four options, and lets the player tap an option and then submit. Submitting compares the tapped
 * text with the answer key, updates the score and counters held in Beans, and advances the index.
 * The next question appears by starting a fresh instance of this activity and finishing the
 * current one; after the tenth answer the Beans values are reset and the totals go to
 * LevelComplete.
 */
package org.quadera.triviafriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class LevelSix extends Activity implements OnClickListener {
	Button op1, op2, op3, op4;
	ImageView back;
	ImageView submit;
	TextView tv_questions;
	List<Integer> integerList = new ArrayList<Integer>();

	/**
	 * Questions, option rows and answer keys are parallel arrays indexed by the Beans question
	 * number, so all three must keep the same length and order.
	 */
	String questionsArray[] = {
			"Which member looks a bit like Justin bieber?",
			"Which is the curly haired member?",
			"Who auditioned at the age of 14 in 2008?",
			"Which member joked with Westlife about joining?",
			"Who did they perform with in the final?",
			"Which member introduced Robbie Williams?",
			"How was the band formed?",
			"Their debut album is called...?",
			"What musical instrument did Zayn say he could play?",
			"What is the most loving and caring thing Harry said he would do for a girl?" };

	/**
	 * Its length (10) is the level length used for the bounds checks and the completion test; each
	 * row fills the four option buttons in order, and a shorter row would leave the remaining
	 * buttons untouched.
	 */
	String optionArraysDouble[][] = {

			{ "Liam", "Niall", "Harry", "Zayn" },
			{ "Harry", "Louis", "Niall", "Zayn" },
			{ "Zayn", "Niall", "Liam", "Harry" },
			{ "Niall", "Harry", "Louis", "Liam" },
			{ "Robbie Williams", "Gary Barlow", "Kain Egan", "Eain Morgan" },
			{ "Louis", "Niall", "Zayn", "Harry" },
			{ "They've known each other", "They met on a summer trip",
					"They formed'The X Factor UK'",
					"How am I supposed to know this?" },
			{ "One Direction", "What Makes You Beautiful", "Up All Night",
					"One Thing" }, { "Kazoo", "Triangle", "Piano", "Guitar" },
			{ "Write her a song", "Take her out on a romantic date",
					"Put down a trail of rose petals", "Do nothing special" } };

	/**
	 * Answers are matched with equals against the tapped button's text, so each key must equal one
	 * option of its row exactly, including spacing as in "They formed'The X Factor UK'".
	 */
	String ansKey[] = { "Liam", "Harry", "Liam", "Niall", "Robbie Williams",
			"Louis", "They formed'The X Factor UK'", "Up All Night",
			"Triangle", "Write her a song" };
	/**
	 * Holds the text of the last tapped option; it stays the empty literal until an option is
	 * tapped, which the submit branch checks.
	 */
	String ansValue = "";
	// Set by the first scored submit, so a second tap before the next question shows does nothing.
	boolean answered = false;
	int total_questions = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.level_six);

		op1 = (Button) findViewById(R.id.button1_level6);
		op2 = (Button) findViewById(R.id.button2_level6);
		op3 = (Button) findViewById(R.id.button3_level6);
		op4 = (Button) findViewById(R.id.button4_level6);

		submit = (ImageView) findViewById(R.id.btn_submit_level6);
		tv_questions = (TextView) findViewById(R.id.tv_quetions_level6);
		back = (ImageView) findViewById(R.id.img_back);

		op1.setBackgroundResource(R.drawable.answerbox1_unselect);
		op2.setBackgroundResource(R.drawable.answerbox2_unselect);
		op3.setBackgroundResource(R.drawable.answerbox3_unselect);
		op4.setBackgroundResource(R.drawable.answerbox4_unselect);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);
		submit.setOnClickListener(this);

		// Leaving through the on-screen back image clears the question index, score and both
		// counters, so re-entering a level starts from its first question with a zero score.
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);

				Intent it = new Intent(globalVariable, AllLevels.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);

			}
		});
		// The question index lives in the application object rather than in this activity because
		// each question gets a new LevelSix instance.
		Beans globalVariable = (Beans) getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);

		// An index at or past the row count skips filling and leaves the layout's default texts;
		// the submit branch handles the same case with a Complete dialog.
		if (optionArraysDouble.length > qval) {
			// Shows a 1-based number, so index 0 displays as "1.  " followed by the question.
			tv_questions.setText((qval + 1) + ". " + " "
					+ questionsArray[qval]);

			int i = 0;
			// Runs once, for row qval only; j picks which of the four buttons receives each option
			// text.
			for (i = qval; i <= qval; i++) {
				for (int j = 0; j < optionArraysDouble[i].length; j++) {

					System.out.println(optionArraysDouble[i][j]);

					if (j == 0) {
						op1.setText(optionArraysDouble[i][0]);
						op1.setVisibility(View.VISIBLE);
					}

					if (j == 1) {
						op2.setText(optionArraysDouble[i][1]);
						op2.setVisibility(View.VISIBLE);
					}

					if (j == 2) {
						op3.setText(optionArraysDouble[i][2]);
						op3.setVisibility(View.VISIBLE);
					}
					if (j == 3) {
						op4.setText(optionArraysDouble[i][3]);
						op4.setVisibility(View.VISIBLE);
					}
				}
			}

			System.out.println("********************");
		} else {
			System.out.println("Overlaps!!");
		}

	}

	public void onClick(View v) {

		Beans globalVariable = (Beans) getApplicationContext();
		AnimationUtils.loadAnimation(this, R.anim.alpha_blink);
		switch (v.getId()) {

		// Tapping an option only highlights it and records its text; nothing is scored until
		// submit, and tapping another option replaces the choice.
		case R.id.button1_level6:
			op1.setBackgroundResource(R.drawable.answerbox1_select);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op1.getText().toString();
			break;
		case R.id.button2_level6:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_select);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op2.getText().toString();
			break;
		case R.id.button3_level6:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_select);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op3.getText().toString();
			break;
		case R.id.button4_level6:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_select);
			ansValue = op4.getText().toString();
			break;
		case R.id.btn_submit_level6:
			int ques_Position = globalVariable.getQ_number();

			if (optionArraysDouble.length > ques_Position) {
				// No option tapped yet on this screen, so the player is prompted and nothing is
				// scored.
				if (ansValue == "") { // ans empty
					Toast.makeText(getApplicationContext(),
							"Please Select an Answer", Toast.LENGTH_SHORT)
							.show();
				} else if (!answered) {
					answered = true;
					// A correct answer adds 10 points and a wrong one subtracts 5 in the helpers
					// below; both then advance the index.
					if (ansValue.equals(ansKey[ques_Position])) { // correct answer
						showAlertCorrectAnswer();
					} else { // wrong answer
						showAlertWrongAnswer();
					}
				}
			} else {
				// Reached only when the stored index is already past the last question; the dialog
				// just closes and the screen stays as it is.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);

				// set title
				alertDialogBuilder.setTitle("Complete");
				// set dialog message
				alertDialogBuilder
						.setMessage("Completed Your Questions")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										dialog.cancel();

									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}
			break;
		}
	}

	/**
	 * Reads score and counters from Beans, adds one correct answer and 10 points, writes them
	 * back, then advances the index. Example: a score of 25 with 3 correct becomes 35 with 4
	 * correct.
	 */
	public void showAlertCorrectAnswer() {
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countCorrect = countCorrect + 1;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: " + scoreValue);

		showCorrectToast();

		// Incrementing before the test means answering index 9 gives 10, which equals the row
		// count and ends the level.
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		if (globalVariable.getQ_number() == optionArraysDouble.length) // Level
			// Complete
		{
			System.out.println("Completed Level");
			Toast.makeText(getApplicationContext(), "Level Complete",
					Toast.LENGTH_SHORT).show();
			// The score is read before the reset below and the counts come from locals, so the
			// extras carry this level's totals rather than zeros.
			int final_score = globalVariable.getScore_value();

			System.out.println("Final Score: " + final_score);

			// Resetting here lets the next run start from question zero with a zero score.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			// Level six is the last level: both the correct and the wrong path tell LevelComplete
			// to finish.
			it.putExtra("startLevel", "startLevelFinish");
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);

		} else {

			// Not the last question: the new instance reads the incremented index in onCreate, and
			// finish removes the current one so the back stack does not grow by one screen per
			// question.
			Intent it = new Intent(getApplicationContext(), LevelSix.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
			finish();
		}

	}

	/**
	 * Same flow as the correct path, but it counts a wrong answer and subtracts 5; the score has
	 * no floor, so a first wrong answer from 0 gives -5.
	 */
	public void showAlertWrongAnswer() {
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countWrong = countWrong + 1;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);

		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		System.out.println("Current Score: " + scoreValue);

		showWrongToast();

		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		if (globalVariable.getQ_number() == optionArraysDouble.length) // Level
																		// Complete
		{
			System.out.println("Completed Level");
			Toast.makeText(getApplicationContext(), "Level Complete",
					Toast.LENGTH_SHORT).show();
			// As in the correct path, the final score and the local counters are captured before
			// Beans is reset, so the extras keep the totals.
			int final_score = globalVariable.getScore_value();

			System.out.println("Final Score: " + final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFinish");
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);

		} else {

			Intent it = new Intent(getApplicationContext(), LevelSix.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
			finish();
		}

	}

	/**
	 * Inflates the correct_toast layout and shows it as a short toast anchored to the bottom edge
	 * of the screen.
	 */
	public void showCorrectToast() {

		Context context = getApplicationContext();
		View customToastroot = getLayoutInflater().inflate(
				R.layout.correct_toast, null);
		Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
	}

	/**
	 * Same as showCorrectToast but with the wrong_toast layout.
	 */
	public void showWrongToast() {

		Context context = getApplicationContext();
		View customToastroot = getLayoutInflater().inflate(
				R.layout.wrong_toast, null);
		Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
	}

	/**
	 * The hardware back key only shows a hint pointing to the on-screen back image, which is the
	 * path that resets Beans; the key is not passed on to the superclass handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(),
					"Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
		}
		return false;
	}

}

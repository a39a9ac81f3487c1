/*
 * Runs a ten-question multiple-choice round with one question per activity instance. The shared
 * application object Beans holds the current question index, the score and the correct and wrong
 * counts, and each screen reads the index in onCreate to fill the question text and the four
 * option buttons. Tapping an option records its text. Submit compares that text with the answer
 * key, updates the score and counters through showAlertCorrectAnswer or showAlertWrongAnswer and
 * advances the index. It then either starts a fresh LevelFive and finishes this one, or, after the
 * last question, zeroes the shared state and opens LevelComplete with the tallies.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the four option buttons and submit, while the top back image gets
 * its own anonymous listener.
 */
public class LevelFive extends Activity implements OnClickListener {

	Button op1, op2, op3, op4;
	List<Integer> integerList = new ArrayList<Integer>();
	ImageView submit, back;
	TextView tv_questions;
	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel, so row i of each belongs to
	 * question i, and optionArraysDouble.length (10) is what the code treats as the length of the
	 * level.
	 */
	String questionsArray[] = {
			"What name does Phoebe often use as a cover for who she really is?",
			"What was Monica's nickname when she was a field hockey goalie?",
			"What was Jeoy's childhood imaginary friends name?",
			"Who did Ross and Rachel hire to be Emma's second nanny?",
			"What \"crazy lady\" did Ross bring back to the apartment to make Rachel think he had moved on too?",
			"What does Ross dress as for the holidays in Season 7?",
			"What does Rachel run into when she decides to run like Phoebe?",
			"Which of Ross and Monica's cousins didn't invite Monica to their wedding?",
			"What is the name of the dog Phoebe was hiding in Chandler and Monica's apartment?",
			"What did Rachel get for her 30th birthday?" };
	/**
	 * Each row holds four options, one per button op1 to op4, in that order.
	 */
	String optionArraysDouble[][] = {
			{ "Rachel Geller", "Regina Philange", "Wendy Tribbiani",
					"Jane Falula" },
			{ "Fat Chick", "Big Fat Goalie", "Fatso", "Tubby" },
			{ "Maurice", "Morris", "Michael", "Manny" },
			{ "Sandy", "Molly", "Tabitha", "Kathy" },
			{ "Michelle", "Whitney", "Mona", "Elizabeth" },
			{ "Superman", "Easter Bunny", "Holiday Armadillo", "Santa Claus" },
			{ "Policeman", "Bike", "Ross", "Horse" },
			{ "Cassie", "Frannie", "Jill", "Elizabeth" },
			{ "Toto", "Klunkers", "Chichi", "Fido" },
			{ "Pogo stick", "Scooter", "Sweater", "Bike" } };

	/**
	 * Matched against the tapped button's text with equals, so each key must match one option in
	 * the same row character for character, case included.
	 */
	String ansKey[] = { "Regina Philange", "Big Fat Goalie", "Maurice",
			"Molly", "Michelle", "Holiday Armadillo", "Horse", "Frannie",
			"Klunkers", "Scooter" };

	/**
	 * Holds the text of the last tapped option, and empty means nothing is chosen yet, which
	 * submit answers with a toast. Every question gets a new instance, so it starts empty on each
	 * question.
	 */
	String ansValue = "";
	// Set by the first scored submit, so a second tap before the next question shows does nothing.
	boolean answered = false;
	int total_questions = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.level_five);

		op1 = (Button) findViewById(R.id.button1_level5);
		op2 = (Button) findViewById(R.id.button2_level5);
		op3 = (Button) findViewById(R.id.button3_level5);
		op4 = (Button) findViewById(R.id.button4_level5);

		submit = (ImageView) findViewById(R.id.btn_submit_level5);
		tv_questions = (TextView) findViewById(R.id.tv_quetions_level5);
		back = (ImageView) findViewById(R.id.img_back);

		// All four options start in the unselected style, and onClick swaps in the select drawable
		// for the tapped one.
		op1.setBackgroundResource(R.drawable.answerbox1_unselect);
		op2.setBackgroundResource(R.drawable.answerbox2_unselect);
		op3.setBackgroundResource(R.drawable.answerbox3_unselect);
		op4.setBackgroundResource(R.drawable.answerbox4_unselect);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);
		submit.setOnClickListener(this);

		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// reset progress before returning to the level list
				Beans globalVariable = (Beans) getApplicationContext();
				// Zeroes the index, score and both counters, so the next level entered starts at
				// question one with no score.
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);

				Intent it = new Intent(globalVariable, AllLevels.class);
				// With CLEAR_TOP, if AllLevels is already in the task, the activities above it,
				// this one included, are closed instead of a new copy being stacked.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});

		// Get your global variables
		Beans globalVariable = (Beans) getApplicationContext();
		// The previous screen's submit advanced this index before starting this instance, so it
		// points at the question to show now.
		int qval = globalVariable.getQ_number();

		System.out.println("qqqvall: " + qval);
		// An index of 10 or more skips filling the view and only logs, leaving the layout's own
		// texts. Submit then shows the Complete dialog instead of scoring.
		if (optionArraysDouble.length > qval) {
			// The shown number is one-based, so index 0 displays "1." and two spaces, followed by
			// the first question.
			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);

			// Maps option j to button j+1. Each if sets the text and makes that button visible for
			// positions 0 to 3.
			for (int j = 0; j < optionArraysDouble[qval].length; j++) {

				System.out.println(optionArraysDouble[qval][j]);

				if (j == 0) {
					op1.setText(optionArraysDouble[qval][0]);
					op1.setVisibility(View.VISIBLE);
				}

				if (j == 1) {
					op2.setText(optionArraysDouble[qval][1]);
					op2.setVisibility(View.VISIBLE);
				}

				if (j == 2) {
					op3.setText(optionArraysDouble[qval][2]);
					op3.setVisibility(View.VISIBLE);
				}

				if (j == 3) {
					op4.setText(optionArraysDouble[qval][3]);
					op4.setVisibility(View.VISIBLE);
				}
			}
			System.out.println("********************");
		} else {
			System.out.println("Overlaps!!");
		}
	}

	@Override
	public void onClick(View v) {
		Beans globalVariable = (Beans) getApplicationContext();
		final Animation animAlpha = AnimationUtils.loadAnimation(this,
				R.anim.alpha_blink);
		switch (v.getId()) {
		// Each option case highlights only the tapped button, resets the other three and stores
		// its text, so tapping another option before submit just replaces the choice.
		case R.id.button1_level5:
			op1.setBackgroundResource(R.drawable.answerbox1_select);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op1.getText().toString();
			break;

		case R.id.button2_level5:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_select);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op2.getText().toString();
			break;

		case R.id.button3_level5:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_select);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op3.getText().toString();
			break;

		case R.id.button4_level5:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_select);
			ansValue = op4.getText().toString();
			break;

		case R.id.btn_submit_level5:
			// Read from Beans rather than from a field, because the index is shared state that
			// outlives each instance.
			int ques_Position = globalVariable.getQ_number();

			if (optionArraysDouble.length > ques_Position) {

				if ("".equals(ansValue)) {
					Toast.makeText(getApplicationContext(),
							"Please Select an Answer", Toast.LENGTH_SHORT)
							.show();
				} else if (!answered) {
					answered = true;

					// Example: at index 0, choosing "Regina Philange" equals ansKey[0] and takes
					// the correct path, while "Jane Falula" takes the wrong path.
					if (ansKey[ques_Position].equals(ansValue)) {
						showAlertCorrectAnswer();
					} else {
						showAlertWrongAnswer();
					}
				}
			} else {
				// Reached only when the index is already past the last question. The dialog can be
				// closed only with OK, and nothing is reset or navigated here.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder.setTitle("Complete");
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
		}
	}

	/**
	 * Reads the score and counters from Beans, adds one correct answer and 10 points, writes them
	 * back, then advances the index. The wrong count is written back unchanged. Both scoring
	 * methods share this shape and differ only in which counter grows, the score change and the
	 * toast.
	 */
	public void showAlertCorrectAnswer() {
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect++;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		// adding score
		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);

		System.out.println("Current Score: " + scoreValue);
		// Show custom toast
		showCorrectToast();

		// advance to the next question
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		// final check for level
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			// The test uses the index after the increment, so answering index 9 makes it 10, which
			// equals the row count and ends the level.
			System.out.println("Completed Level");
			Toast.makeText(getApplicationContext(), "Level Complete",
					Toast.LENGTH_SHORT).show();
			// Read before the reset below zeroes it. Example: 7 correct and 3 wrong gives 7 × 10 −
			// 3 × 5 = 55.
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);

			// setting variables for next level
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			// show the level result
			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The extras come from the local tallies, which already include this answer, because
			// the Beans counters have just been zeroed.
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFinish");
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else {

			// Not the last question, so a new LevelFive reads the advanced index in onCreate.
			// finish removes this instance, so the answered screen is not kept underneath.
			Intent it = new Intent(getApplicationContext(), LevelFive.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
			finish();
		}
	}

	/**
	 * Mirrors showAlertCorrectAnswer but adds one wrong answer and takes 5 points off. The score
	 * is not clamped, so ten wrong answers end at -50.
	 */
	public void showAlertWrongAnswer() {
		Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();

		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countWrong++;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);
		// deducting score
		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: " + scoreValue);

		// Show custom toast
		showWrongToast();

		// advance to the next question
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		// final check for level
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getApplicationContext(), "Level Complete",
					Toast.LENGTH_SHORT).show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);

			// setting variables for next level
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			// show the level result
			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// On this path countCorrect is the unchanged value from Beans, while countWrong
			// includes this answer.
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFinish");
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else {
			Intent it = new Intent(getApplicationContext(), LevelFive.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
			finish();
		}
	}

	/**
	 * Inflates correct_toast with no parent, so the inflated view becomes the toast's root. The
	 * toast then shows near the bottom for the short duration.
	 */
	public void showCorrectToast() {
		Context context = getApplicationContext();
		// Create layout inflator object to inflate the toast layout
		LayoutInflater inflater = getLayoutInflater();
		// Use correct_toast.xml for the toast layout
		View customToastroot = inflater.inflate(R.layout.correct_toast, null);
		Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
	}

	/**
	 * Works like showCorrectToast but inflates the wrong_toast layout.
	 */
	public void showWrongToast() {
		Context context = getApplicationContext();
		// Create layout inflator object to inflate the toast layout
		LayoutInflater inflater = getLayoutInflater();
		// Use wrong_toast.xml for the toast layout
		View customToastroot = inflater.inflate(R.layout.wrong_toast, null);
		Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the hardware back key gets the hint toast, and the method returns false for every
		// key, reporting the event as not handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back button pressed (keycode == 4)
			Toast.makeText(getApplicationContext(),
					"Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
		}
		return false;
	}

}

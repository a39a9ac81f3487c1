/*
 * Runs level three of the quiz, one question per activity instance. The current question index
 * lives in the application-wide Beans object. onCreate reads that index to fill the question text
 * and the four option buttons, and onClick records the tapped option and scores it on submit.
 * Scoring adds 10 or subtracts 5 in Beans and advances the index. It then either relaunches this
 * activity for the next question, or, after the last question, resets Beans and opens
 * LevelComplete with the tallies.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the four options and submit, and each instance shows at most
 * one question.
 */
public class LevelThree extends Activity implements View.OnClickListener  {

	Button op1, op2, op3, op4;
	ImageView submit;
	TextView tv_questions;
	ImageView back;

	List<Integer> integerList = new ArrayList<Integer>();

	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel by index, so entry i of each
	 * belongs to question i. The answer check compares text, so each ansKey string must match one
	 * option of its row character for character.
	 */
	String[] questionsArray = { "What present does Paolo send Rachel from Italy?",
			"Where does Phoebe's Scientist boyfriend David leave here to go work?",
			"What actor played the part of Sandy the male nanny?",
			"What did Joey get Monica and Chandler for a house warming present ?",
			"What are Rachel's 2 sisters names?",
			"What is the name of Joey's little sister that becomes pregnant?",
			"What was the name of Joey's leather recliner?",
			"What animal did Ross dress up as to teach Ben about Hanukkah?",
			"What did Joey dress up as for Monica and Chandlers Halloween party?",
			"What does Monica's mothers parents think her father does for a living?"
		};

	/**
	 * Each row holds four choices, mapped in order onto op1 to op4. A fifth entry would be
	 * skipped, and a shorter row leaves the remaining buttons as the layout defines them.
	 */
	String[][] optionArraysDouble = {
			{ "A pair of shoes", "A dress", "A necklace", "China" },
			{ "Australia", "Minsk", "Mexico", "Alaska" },
			{ "George Clooney", "Tom Selleck",
				"Freddy Prinze Jr.", "John Lovitz" },
			{ "A picture of him", "A welcome mat",
				"A baby chick and duck", "Dishes" },
			{ "Meg & Lynn", "Amy & Jill",
				"Amanda & Julie", "Carol & Susan" },
			{ "Dina", "Mary Angela", "Mary Therese",
				"Cookie" },
			{ "Sophia", "Minnie", "Rosita",
				"Yasmine" },
			{ "Santa", "Armadillo", "Superman",
				"Easter Bunny" },
			{ "Chandler", "Doody", "Pink Bunny", "Nurse" },
			{ "Doctor", "Lawyer", "Insurance Salesman",
				"Dancer" }
		};

	String[] ansKey = {
			"A pair of shoes", "Minsk",
			"Freddy Prinze Jr.",
			"A baby chick and duck", "Amy & Jill",
			"Dina", "Sophia", "Armadillo",
			"Chandler", "Lawyer"
		};

	/**
	 * Holds the text of the last tapped option. It starts as the empty literal, which the submit
	 * branch uses to tell that nothing was picked yet.
	 */
	String ansValue = "";
	// Set by the first scored submit, so a second tap before the next question shows does nothing.
	boolean answered = false;

	int total_questions = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_three);

		op1 = (Button) findViewById(R.id.button1_level3);
		op2 = (Button) findViewById(R.id.button2_level3);
		op3 = (Button) findViewById(R.id.button3_level3);
		op4 = (Button) findViewById(R.id.button4_level3);

		submit = (ImageView) findViewById(R.id.btn_submit_level3);
		tv_questions = (TextView) findViewById(R.id.tv_quetions_level3);
		back = (ImageView) findViewById(R.id.img_back);

		// Every option starts in its unselected look, and onClick swaps the tapped one to its
		// select drawable.
		op1.setBackgroundResource(R.drawable.answerbox1_unselect);
		op2.setBackgroundResource(R.drawable.answerbox2_unselect);
		op3.setBackgroundResource(R.drawable.answerbox3_unselect);
		op4.setBackgroundResource(R.drawable.answerbox4_unselect);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		submit.setOnClickListener(this);

		// Leaving mid-level discards progress: all four Beans counters go back to zero, so the
		// next entry to level three starts at question 1 with score 0. CLEAR_TOP brings an
		// existing AllLevels in the task to the front and removes the activities above it.
		back.setOnClickListener(new View.OnClickListener() {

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

		Beans globalVariable = (Beans) getApplicationContext();

		// The index is kept in Beans rather than in this activity because every answer starts a
		// fresh instance. For example, q_number 2 shows "3.  What actor played..." with its four
		// names.
		final int i = globalVariable.getQ_number();
		System.out.println("qqqvall: " + i);

		// An index equal to or past the question count shows no question and leaves the buttons
		// untouched, and submit then falls into the Complete dialog branch.
		if (optionArraysDouble.length > i) {

			tv_questions.setText((i + 1) + ". " + " " + questionsArray[i]);

			int j = 0;
			for (j = 0; j < optionArraysDouble[i].length; j++) {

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

			System.out.println("********************");

		} else {
			System.out.println("Overlaps!!");
		}
	}

	/**
	 * Option taps only record a choice and highlight it while clearing the other three, and
	 * nothing is scored until submit. Tapping a different option before submit simply replaces
	 * ansValue.
	 */
	public void onClick(View v) {

		Beans globalVariable = (Beans) getApplicationContext();

		AnimationUtils.loadAnimation(this,R.anim.alpha_blink);

		switch (v.getId()) {
			case R.id.button1_level3:
				op1.setBackgroundResource(R.drawable.answerbox1_select);
				op2.setBackgroundResource(R.drawable.answerbox2_unselect);
				op3.setBackgroundResource(R.drawable.answerbox3_unselect);
				op4.setBackgroundResource(R.drawable.answerbox4_unselect);
				ansValue = op1.getText().toString();
				break;

			case R.id.button2_level3:
				op1.setBackgroundResource(R.drawable.answerbox1_unselect);
				op2.setBackgroundResource(R.drawable.answerbox2_select);
				op3.setBackgroundResource(R.drawable.answerbox3_unselect);
				op4.setBackgroundResource(R.drawable.answerbox4_unselect);
				ansValue = op2.getText().toString();
				break;

			case R.id.button3_level3:
				op1.setBackgroundResource(R.drawable.answerbox1_unselect);
				op2.setBackgroundResource(R.drawable.answerbox2_unselect);
				op3.setBackgroundResource(R.drawable.answerbox3_select);
				op4.setBackgroundResource(R.drawable.answerbox4_unselect);
				ansValue = op3.getText().toString();
				break;

			case R.id.button4_level3:
				op1.setBackgroundResource(R.drawable.answerbox1_unselect);
				op2.setBackgroundResource(R.drawable.answerbox2_unselect);
				op3.setBackgroundResource(R.drawable.answerbox3_unselect);
				op4.setBackgroundResource(R.drawable.answerbox4_select);
				ansValue = op4.getText().toString();
				break;

			case R.id.btn_submit_level3:
				int ques_Position = globalVariable.getQ_number();

				if (optionArraysDouble.length > ques_Position) {

					// Until an option is tapped, ansValue still holds its initial empty literal,
					// so the user gets a prompt and no score change.
					if (ansValue == "") {
						Toast.makeText(getApplicationContext(),
							"Please Select an Answer", Toast.LENGTH_SHORT)
							.show();
					} else if (!answered) {
						// The flag belongs to this instance, so the activity relaunched for the
						// next question starts with it false again.
						answered = true;

						// Exact string equality with ansKey; for example, at index 1, tapping
						// Minsk scores as correct and Alaska as wrong.
						if (ansValue.equals(ansKey[ques_Position])) {
							showAlertCorrectAnswer();
						} else {
							showAlertWrongAnswer();
						}
					}
				} else {

					// Reached only if q_number already equals or exceeds the question count when
					// submit is pressed. The dialog just closes, and nothing is reset.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);

					alertDialogBuilder.setTitle("Complete");

					alertDialogBuilder
						.setMessage("Completed Your Questions")
						.setCancelable(false)
						.setPositiveButton("OK",new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}

				break;

		}

	}

	/**
	 * Adds one correct answer and 10 points to Beans, then advances q_number. The wrong count is
	 * read and written back unchanged so both tallies are at hand for the LevelComplete extras.
	 */
	public void showAlertCorrectAnswer(){
		Beans globalVariable = (Beans) getApplicationContext();

		int scoreValue = globalVariable.getScore_value();

		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countCorrect = countCorrect + 1;
		System.out.println( "Correct: " + countCorrect + " Wrong:" + countWrong);

		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		scoreValue = scoreValue + 10;

		globalVariable.setScore_value(scoreValue);

		System.out.println("Current Score: " + scoreValue);
		showCorrectToast();

		// This increment is what moves the next instance to the following question, and reaching
		// 10 means the last question was just answered.
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");

			Toast.makeText(getApplicationContext(), "Level Complete",					Toast.LENGTH_SHORT).show();

			// The final score and the local tallies are read before the reset below, so
			// LevelComplete gets the real totals. For example, from a starting score of 0, 7
			// correct and 3 wrong give 7*10 - 3*5 = 55.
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
			it.putExtra("startLevel", "startLevelFour");

			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

		} else {

			// Relaunching the same activity redraws the screen for the new index. finish() drops
			// this instance, so the back stack does not grow by one entry per question.
			Intent it = new Intent(getApplicationContext(), LevelThree.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
			finish();

		}
	}

	/**
	 * Mirrors showAlertCorrectAnswer, recording one more wrong answer and taking away 5 points.
	 * The score can therefore go below zero; a first wrong answer from 0 leaves it at -5.
	 */
	public void showAlertWrongAnswer(){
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

		// Same end-of-level handling as the correct path, passing the same four extras to
		// LevelComplete.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");

			Toast.makeText(getApplicationContext(), "Level Complete",					Toast.LENGTH_SHORT).show();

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
			it.putExtra("startLevel", "startLevelFour");

			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

		} else {

			Intent it = new Intent(getApplicationContext(), LevelThree.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
			finish();

		}
	}

	/**
	 * Inflates correct_toast with no parent view and shows it at the bottom of the screen for the
	 * short duration.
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
	 * Same as showCorrectToast, but with the wrong_toast layout.
	 */
	public void showWrongToast() {
		Context context = getApplicationContext();

		// Inflate the wrong-answer toast layout
		View customToastroot = getLayoutInflater().inflate(R.layout.wrong_toast,null);

		Toast customtoast = new Toast(context);

		// Set layout to toast
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);

		customtoast.show();
	}

	/**
	 * The hardware back key only shows a hint pointing to the on-screen back image, which is the
	 * path that resets the Beans counters. The method returns false without calling the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
		}
		return false;

	}
}

/*
 * Runs one trivia question per activity instance and keeps progress across instances in the
 * application object cast to Beans, which holds the question index, score and correct and wrong
 * counts. onCreate reads the index and shows that question with its options. Option taps record
 * the chosen text, and submit compares it with the answer key at the same index. The correct or
 * wrong handler then updates Beans, advances the index, and either starts a fresh LevelFour for
 * the next question or resets Beans and opens LevelComplete after the last one.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class LevelFour extends Activity implements OnClickListener {
	Button op1,op2,op3,op4;
	ImageView submit,back;
	TextView tv_questions;
	List <Integer> integerList = new ArrayList<Integer>();
	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel arrays with ten entries each, all
	 * indexed by the question number stored in Beans, so adding or removing a question means
	 * editing all three at the same position.
	 */
	String[] questionsArray =  {"What is the name of Ross and Monica's grandmother that passed away?","According to Joey how many birthdays did Joey's girlfriend Angela Delvecchio have when they were dating?", "What did Joey call the dog that Phoebe brought him to cheer him up when he was in love with Rachel?",
							  "What is Rachel's obstetrician's name when she gives birth ?","Who took Rachel to her senior prom?","Who is the only Friend who could get Emma to stop crying?","In Vegas, where did Ross and Rachel have their wedding dinner?","All in all, how many times has Ross been married?",
							  "What habit does Rachel take up to fit in with her colleages at Ralph Lauren?","On the night that Rachel got pregnant, Ross came on to Rachel first."};
	/**
	 * Each row supplies up to four options, mapped in order to op1 through op4; the last row has
	 * only two, so only op1 and op2 get text for that question and op3 and op4 keep their layout
	 * state.
	 */
	String[][] optionArraysDouble = {{"Betty", "Althea","Norma","Lucy"}, {"Three", "Tow", "One", "Zero"}, {"Yasmine","Mutzerella","Joseph","Wendy"}, {"Dr. Schiff","Dr. Burke","Dr. Long","Dr. Ramoray"},
			  						 {"Ross","Joey","Pete","Chip"},{"Phoebe","Ross","Chandler","Monica"},{"McDonalds","Pizza Hut","Krystal","Paul's Cafe"},{"1","2","3","4"},{"Dipping","Drinking","Smoking cigarettes","Smoking marijuana"},
			  						 {"True","False"}};
	/**
	 * Answers are matched by exact string equality against the selected button's text, so each
	 * entry must be spelled exactly like one option in the same row.
	 */
	String ansKey[] = {"Althea","Zero","Mutzerella","Dr. Long","Chip","Monica","Pizza Hut","3","Smoking cigarettes","False"};
	/**
	 * Holds the text of the selected option; empty means nothing is selected yet, and each new
	 * question starts with it empty because a fresh activity instance is created.
	 */
	String ansValue = "";
	// Set by the first scored submit, so a second tap before the next question shows does nothing.
	boolean answered = false;
	int total_questions = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, or the window feature request
		// fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_four);		
		op1=(Button)findViewById(R.id.button1_level4);
		op2=(Button)findViewById(R.id.button2_level4);
		op3=(Button)findViewById(R.id.button3_level4);
		op4=(Button)findViewById(R.id.button4_level4);
		submit=(ImageView)findViewById(R.id.btn_submit_level4);		
		tv_questions=(TextView)findViewById(R.id.tv_quetions_level4);		
		back=(ImageView)findViewById(R.id.img_back);
		
		// All four options start with their unselected backgrounds; a tap swaps in the selected
		// drawable for one button.
		op1.setBackgroundResource(R.drawable.answerbox1_unselect);
		op2.setBackgroundResource(R.drawable.answerbox2_unselect);
		op3.setBackgroundResource(R.drawable.answerbox3_unselect);
		op4.setBackgroundResource(R.drawable.answerbox4_unselect);
		
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);
		submit.setOnClickListener(this);
		
		// The back image clears all four Beans values to zero and returns to AllLevels with
		// FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing AllLevels in the
		// task.
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);				
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				Intent it = new Intent(globalVariable,AllLevels.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				LevelFour.this.startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);	
			}
		});
		
		// The zero-based index in Beans decides which question this instance shows; for example,
		// qval 3 shows "4." with the obstetrician question and the four doctor names.
		final Beans globalVariable = (Beans) getApplicationContext();
		int qval=  globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);
		// An index of 10 or more fills in nothing and leaves the layout's default text.
		if (optionArraysDouble.length > qval) {
			tv_questions.setText(qval + 1 + ". " + " "+ questionsArray[qval]);
			// The outer loop runs exactly once, with i equal to qval.
			for(int i=qval;i<=qval;i++){
				for (int j = 0; j < optionArraysDouble[i].length; j++) {
					System.out.println(optionArraysDouble[i][j]);
					// Column j picks the button: 0 to op1, 1 to op2, 2 to op3 and 3 to op4.
					if(j==0){
						op1.setText(optionArraysDouble[i][0]);
						op1.setVisibility(View.VISIBLE);
					}
					if(j==1){
						op2.setText(optionArraysDouble[i][1]);
						op2.setVisibility(View.VISIBLE);
					}
					if(j==2){
						op3.setText(optionArraysDouble[i][2]);
						op3.setVisibility(View.VISIBLE);
					}
					if(j==3){
						op4.setText(optionArraysDouble[i][3]);
						op4.setVisibility(View.VISIBLE);
					}
				}
			}
			System.out.println("********************");
		}else{
			System.out.println("Overlaps!!");
		}
	}

	@Override
	public void onClick(View v) {
		final Beans globalVariable = (Beans) getApplicationContext();
		final Animation animAlpha = AnimationUtils.loadAnimation(this,
				R.anim.alpha_blink);
		switch (v.getId()) {
		case R.id.button1_level4:
			op1.setBackgroundResource(R.drawable.answerbox1_select);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			// Each option case highlights only the tapped button and stores that button's current
			// text as the pending answer.
			ansValue = op1.getText().toString();
			break;
		case R.id.button2_level4:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_select);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op2.getText().toString();
			break;
		case R.id.button3_level4:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_select);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			ansValue = op3.getText().toString();
			break;
		case R.id.button4_level4:
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_select);
			ansValue = op4.getText().toString();
			break;
		case R.id.btn_submit_level4:
			// The index is read again from Beans, because it is only advanced by the handlers that
			// run after a scored submit.
			int ques_Position = globalVariable.getQ_number();
			// If the index is already past the last question, submit shows a non-cancelable
			// "Complete" dialog instead of scoring.
			if (optionArraysDouble.length > ques_Position) {
				if(ansValue.equals("")){
					Toast.makeText(getApplicationContext(), "Please Select an Answer", Toast.LENGTH_SHORT).show();
				}else if(!answered){
					answered = true;
					// For example, at index 7 the key is "3", so only a tap on op3, whose text is
					// "3", counts as correct.
					if(ansValue.equals(ansKey[ques_Position])){					
						showAlertCorrectAnswer();
					}else{												
						showAlertWrongAnswer();
											
					}
				}
			}else{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder.setTitle("Complete");
				alertDialogBuilder
				.setMessage("Completed Your Questions")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int id) {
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
	 * Adds 10 to the score and one to the correct count, writes the wrong count back unchanged,
	 * shows the correct toast and advances the index; for example, a score of 15 becomes 25.
	 */
	public void showAlertCorrectAnswer(){
		final Beans globalVariable = (Beans) getApplicationContext();			
		int scoreValue = globalVariable.getScore_value();
		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect=countCorrect+1;
		System.out.println("Correct: " +countCorrect +" Wrong:"+ countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);				
		scoreValue = scoreValue +10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: "+scoreValue);
		showCorrectToast();
		// The index is advanced before the end check, so after the tenth question it equals 10 and
		// matches the array length.
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);
		
		if((globalVariable.getQ_number())==(optionArraysDouble.length)){
			System.out.println("Completed Level");
			Toast.makeText(getApplicationContext(), "Level Complete", Toast.LENGTH_SHORT).show();
			// The final score is read before Beans is reset, and the counts are still held in
			// local variables, so the extras carry this level's totals rather than zeros.
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);				
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			Intent it = new Intent(globalVariable,LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns",countCorrect);
			it.putExtra("wrongAns",countWrong);
			it.putExtra("totalscore",final_score);
			// LevelComplete receives the string "startLevelFive" under the "startLevel" key along
			// with the three totals.
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);
		    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
		}else{
			// Otherwise a new LevelFour is started, and its onCreate reads the advanced index;
			// finish removes this instance so finished questions do not stay on the back stack.
			Intent it = new Intent(getApplicationContext(),LevelFour.class);				
		    startActivity(it);
		    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		    finish();
		}
	}
	
	/**
	 * Mirrors the correct handler but subtracts 5 and adds one to the wrong count; the score can
	 * go below zero, so a wrong first answer from 0 gives -5.
	 */
	public void showAlertWrongAnswer(){
		final Beans globalVariable = (Beans) getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong=countWrong+1;
		System.out.println("Wrong:" + countWrong +" Correct:"+ countCorrect);					
		scoreValue = scoreValue -5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		System.out.println("Current Score: "+scoreValue);
		showWrongToast();				
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);
		
		// The same end-of-level path as the correct handler: totals are captured, Beans is reset
		// to zero and LevelComplete is opened.
		if((globalVariable.getQ_number())==(optionArraysDouble.length)){
			System.out.println("Completed Level");
			Toast.makeText(getApplicationContext(), "Level Complete", Toast.LENGTH_SHORT).show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);					
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			Intent it = new Intent(globalVariable,LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns",countCorrect);					
			it.putExtra("wrongAns",countWrong);
			it.putExtra("totalscore",final_score);
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);
		    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
		}else{
			Intent it = new Intent(getApplicationContext(),LevelFour.class);					
			startActivity(it);
		    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			finish();
		}
	}
	/**
	 * Inflates the correct_toast layout into a custom short Toast anchored at the bottom of the
	 * screen.
	 */
	public void showCorrectToast(){
		Context context = getApplicationContext();
	    View customToastroot = getLayoutInflater().inflate(R.layout.correct_toast, null);
	    Toast customtoast = new Toast(context);
	    customtoast.setView(customToastroot);
	    customtoast.setGravity(Gravity.BOTTOM, 0, 0);
	    customtoast.setDuration(Toast.LENGTH_SHORT);
	    customtoast.show();
	}
	/**
	 * Same as showCorrectToast but inflates the wrong_toast layout.
	 */
	public void showWrongToast(){
		Context context = getApplicationContext();
	    View customToastroot = getLayoutInflater().inflate(R.layout.wrong_toast, null);
	    Toast customtoast = new Toast(context);
	    customtoast.setView(customToastroot);
	    customtoast.setGravity(Gravity.BOTTOM, 0, 0);
	    customtoast.setDuration(Toast.LENGTH_SHORT);
	    customtoast.show();
	}
	
	
	/**
	 * The hardware back key only shows a toast pointing to the on-screen back image; the method
	 * returns false for every key, so it does not mark any key event as handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		
		if(keyCode==KeyEvent.KEYCODE_BACK){
			
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
		}
		return false;
	}
}

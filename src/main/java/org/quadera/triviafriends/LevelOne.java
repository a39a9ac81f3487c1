/*
 * Runs the first quiz level: each instance shows one of ten questions and its answer buttons,
 * chosen by the question index kept on the Beans application object. Tapping an option highlights
 * it and stores its text, and submit compares that text with the matching answer key entry. A
 * scored submit changes the shared score and counters, moves the index on, and either starts a
 * fresh LevelOne for the next question or, after the tenth, clears the shared state and opens
 * LevelComplete. The top back image also clears that state and returns to AllLevels.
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

public class LevelOne extends Activity implements View.OnClickListener{

	Button op1;
	Button op2;
	Button op3;
	Button op4;
	
	List<Integer> integerList = new ArrayList<Integer>();

	ImageView back;
	ImageView submit;

	TextView tv_questions;

	/**
	 * The three arrays are parallel, so index i in questionsArray, optionArraysDouble and ansKey
	 * all describe the same question.
	 */
	String[] questionsArray={"What name appears on the address label of Chandler and Joey's TV Guide ?","What did Gunther dress up as in Monica and Chandler's Halloween party ?",
			"Which famous person does Phoebe believe is her Grandfather ?",
			"Who scored the winning point at ping-pong in Barbados ?",
			"Monica and Chandler adopt twins",
			"\"There's nothing to tell\" is the first sentence spoken by Phoebe in the first episode of Friends",
			"What happened to Monica on her thirtieth birthday ?",
			"What was the name of Joey's girlfriend with whom Chandler fell in love ?",
			"When Phoebe changed her name to Princess Consuela then what did Mike change his name to ?",
			"Charlie Sheen once starred in Friends as Phoebe's / Ursula's stalker"};

	/**
	 * Rows hold two or four options, and the loop in onCreate fills only as many buttons as the
	 * row has.
	 */
	String optionArraysDouble[][]={{"Mr Chandler Bing","Mrs Chanandler Bing","Ms Chanandler Bong","Mr Chandler Bong"},
			{"Snoopy","Charlie Brown","Mr Potato Head","He came as himself"},
			{"Albert Einstein","Isaac Newton","Winston Churchill","Beethoven"},
			{"Mike","Monica","Chandler","David"},
			{"True","False"},
			{"Yes","No"},
			{"She broke her leg","She kissed Joey","She got drunk","All of the above"},
			{"Cassie","Sara","Emily","Kathy"},
			{"Garbage Bag","Crap Bag","Dust Pan","Dirt Bag"},
			{"True","False"},};

	/**
	 * Answers are matched by exact text, so each entry must equal one option string in the same
	 * row; for index 0 that is the third option, "Ms Chanandler Bong".
	 */
	String[] ansKey={"Ms Chanandler Bong","Charlie Brown","Albert Einstein","Chandler","True","No","She got drunk","Kathy","Crap Bag","False"};

	/**
	 * Holds the text of the last tapped option and stays empty until one is tapped, which submit
	 * checks before scoring.
	 */
	String ansValue="";

	// Set by the first scored submit, so a second tap before the next question shows does nothing.
	boolean answered=false;

	int total_questions=0;

	// The "Level One" starts here!
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title window feature has to be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.level_one);

		op1=(Button)findViewById(R.id.button1_level1);
		op2=(Button)findViewById(R.id.button2_level1);
		op3=(Button)findViewById(R.id.button3_level1);
		op4=(Button)findViewById(R.id.button4_level1);

		submit=(ImageView)findViewById(R.id.btn_submit_level1);

		tv_questions=(TextView)findViewById(R.id.tv_quetions_level1);

		back=(ImageView)findViewById(R.id.img_back);

		op1.setBackgroundResource(R.drawable.answerbox1_unselect);
		op2.setBackgroundResource(R.drawable.answerbox2_unselect);
		op3.setBackgroundResource(R.drawable.answerbox3_unselect);
		op4.setBackgroundResource(R.drawable.answerbox4_unselect);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);
		submit.setOnClickListener(this);

		// Clears all four shared values before leaving, so the level starts again from question
		// one next time.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				Intent it=new Intent(globalVariable,AllLevels.class);
				// If AllLevels is already in the back stack, CLEAR_TOP finishes everything above
				// it, including this LevelOne screen.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
			}});

		// Question progress lives on the application object rather than in this activity, because
		// each question is shown by a new LevelOne instance.
		Beans globalVariable=(Beans)getApplicationContext();
		int qval=globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);
		
		// An index of ten or more shows no question and leaves the buttons as the layout defines
		// them.
		if(optionArraysDouble.length>qval)
		{
			// Numbering is one-based for display, so index 0 shows as "1.  ..." with the two
			// spaces coming from the literal pieces.
			tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);

			int i=qval;

			// Each option index j maps to button op(j+1); a two-option row such as
			// {"True","False"} sets only op1 and op2.
			for(int j=0;j<optionArraysDouble[i].length;j++)	
			{
				System.out.println(optionArraysDouble[i][j]);

				if(j==0)
				{
					op1.setText(optionArraysDouble[i][0]);
					op1.setVisibility(View.VISIBLE);
				}
				if(j==1)
				{
					op2.setText(optionArraysDouble[i][1]);
					op2.setVisibility(View.VISIBLE);

				}
				if(j==2)
				{
					op3.setText(optionArraysDouble[i][2]);
					op3.setVisibility(View.VISIBLE);

				}
				if(j==3)
				{
					op4.setText(optionArraysDouble[i][3]);
					op4.setVisibility(View.VISIBLE);
				}
			}
			System.out.println("********************");
		}
		else
		{
			System.out.println("Overlaps!!");
		}
	}

	/**
	 * Handles the four option buttons and submit; the back image has its own listener.
	 */
	@Override
	public void onClick(View v) {
		Beans globalVariable = (Beans) getApplicationContext();
		AnimationUtils.loadAnimation(this, R.anim.alpha_blink);

		switch(v.getId())
		{
		// Each option case selects its own background and unselects the other three, so only one
		// box looks selected at a time.
		case R.id.button1_level1:
		{
			op1.setBackgroundResource(R.drawable.answerbox1_select);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			
			ansValue=op1.getText().toString();
			break;
		}
		case R.id.button2_level1:
		{
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_select);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			
			ansValue=op2.getText().toString();
			break;
		}
		case R.id.button3_level1:
		{
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_select);
			op4.setBackgroundResource(R.drawable.answerbox4_unselect);
			
			ansValue=op3.getText().toString();
			break;
		}
		case R.id.button4_level1:
		{
			op1.setBackgroundResource(R.drawable.answerbox1_unselect);
			op2.setBackgroundResource(R.drawable.answerbox2_unselect);
			op3.setBackgroundResource(R.drawable.answerbox3_unselect);
			op4.setBackgroundResource(R.drawable.answerbox4_select);
			
			ansValue=op4.getText().toString();
			break;
		}
		case R.id.btn_submit_level1:
		{
			int ques_Position = globalVariable.getQ_number();

			// Once the index is past the last question, submit only shows the completion dialog
			// and changes no score.
			if(optionArraysDouble.length>ques_Position)
			{
				if(ansValue == "")
				{
					Toast.makeText(getApplicationContext(),"Please Select an Answer",Toast.LENGTH_SHORT).show();
				}
				else if(!answered)
				{				
					answered=true;
					// A match on the text calls the correct-answer path and anything else the
					// wrong-answer path; both move the index on.
					if(ansValue.equals(ansKey[ques_Position]))	// Correct Ans
					{
						showAlertCorrectAnswer();
					}
					else
					{
						showAlertWrongAnswer();
					}
				}
			}
			else
			{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				// set title
				alertDialogBuilder.setTitle("Complete");
				// set dialog message
				alertDialogBuilder
				.setMessage("Completed Your Questions")
				.setCancelable(false)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {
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
	}

	/**
	 * Adds one correct answer and 10 points, then moves to the next question or ends the level.
	 */
	public void showAlertCorrectAnswer()
	{
		Beans globalVariable=(Beans)getApplicationContext();
		
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		countCorrect = countCorrect + 1;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		// Scores can go negative; for example a wrong first answer gives 0 - 5 = -5, and then a
		// correct one gives -5 + 10 = 5.
		scoreValue = scoreValue + 10;	//Correct Answer 10 points
		globalVariable.setScore_value(scoreValue);
		
		System.out.println("Current Score: "+scoreValue);
	
		showCorrectToast();
		
		// The index is raised before the end check, so after question ten (index 9) it becomes 10
		// and equals the array length.
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);
		
		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			System.out.println("Completed Level");

			// The final score and the local counters are read before the reset below, so the
			// extras carry the real results; for seven correct and three wrong that is 70 - 15 =
			// 55.
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			
			Intent it=new Intent(globalVariable,LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			// Tells LevelComplete which level to offer next.
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		}
		else
		{ 
			// Starts a new LevelOne for the next index and finishes this one, so onCreate shows
			// the next question and the answered flag starts false again.
			Intent it=new Intent(getApplicationContext(),LevelOne.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
			finish();
		}
	}

	/**
	 * Same flow as the correct path, but adds one wrong answer and takes off 5 points.
	 */
	public void showAlertWrongAnswer()
	{
		Beans globalVariable=(Beans)getApplicationContext();
		
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		countWrong = countWrong + 1;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);
		
		// Five points are taken off per wrong answer, so the score can drop below zero.
		scoreValue = scoreValue - 5;	//Wrong Answer Minus 5 points
		globalVariable.setScore_value(scoreValue);
		
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		System.out.println("Current Score: "+scoreValue);
		
		showWrongToast();
		
		globalVariable.setQ_number(globalVariable.getQ_number() + 1);

		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			System.out.println("Completed Level");

			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);
			
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			
			Intent it=new Intent(globalVariable,LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		}
		else
		{	
			Intent it=new Intent(getApplicationContext(),LevelOne.class);
			startActivity(it);
			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
			finish();
		}
	}

	//Toast_view Implementation
	public void showCorrectToast() 
	{
		// The toast uses a custom layout inflated with no parent and is shown at the bottom of the
		// screen.
		Context context = getApplicationContext();
		View customToastroot = getLayoutInflater().inflate(R.layout.correct_toast, null);

		Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
	}
	
	/**
	 * Same as the correct toast but inflates the wrong-answer layout.
	 */
	public void showWrongToast() 
	{
		Context context = getApplicationContext();
		View customToastroot = getLayoutInflater().inflate(R.layout.wrong_toast, null);

		Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key shows a hint to use the back image on screen, which also clears
		// the level state.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top",Toast.LENGTH_LONG).show();

		}
		// Returns false for every key, including back.
		return false;
	}
	
}

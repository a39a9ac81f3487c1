/*
 * Shows the results of a finished level and offers the next one. onCreate reads the score, the
 * right and wrong counts and a "startLevel" key from the launching intent's extras. The key names
 * the level to play next and picks both the header for the level just done and what the next-level
 * button opens. Levels three to five are gated by the "pkey" preference, sending unpaid users to
 * UpgradeLevels. On the final key the button is hidden and a timer moves on to PlayMore.
 */
package org.quadera.triviafriends;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class LevelComplete extends Activity {
	TextView finalScore, rightAnswer, wrongAnswer;
	ImageView nextLevel;
	String startNextLevel;
	LinearLayout changeHeader;
	int total_score = 0;
	int total_correct = 0;
	int total_wrong = 0;
	/**
	 * Cached purchase flag from "pkey"; any value above zero lets the next-level button open
	 * levels three to five.
	 */
	int purchaseValue = 0;
	int defVal = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_complete);

		finalScore = (TextView) findViewById(R.id.tv_totalScore);
		rightAnswer = (TextView) findViewById(R.id.tv_rightAnswer);
		wrongAnswer = (TextView) findViewById(R.id.tv_wrongAnswer);
		nextLevel = (ImageView) findViewById(R.id.imgNextLevel);
		changeHeader = (LinearLayout) findViewById(R.id.ll_headerChange);

		// The launching intent must carry extras with a non-null "startLevel" string, since the
		// header choice and the click handler call equalsIgnoreCase on it; missing int extras read
		// as 0.
		Bundle extras = getIntent().getExtras();
		total_score = extras.getInt("totalscore");
		total_correct = extras.getInt("correctAns");
		total_wrong = extras.getInt("wrongAns");
		startNextLevel = extras.getString("startLevel");

		System.out.println("Final Score(Level Complete)" + total_score);

		rightAnswer.setText("Right Answers:  " + String.valueOf(total_correct));
		wrongAnswer.setText("Wrong Answers:  " + String.valueOf(total_wrong));
		finalScore.setText("Total Score:  " + String.valueOf(total_score));

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		purchaseValue = sp.getInt("pkey", defVal);
		System.out.println("PurchaseValue:" + sp.getInt("pkey", defVal));

		// The key names the next level, so the header shows the one just finished: "startLevelTwo"
		// gives the level-one header, "startLevelFive" the level-four header. Matching ignores
		// case.
		if (startNextLevel.equalsIgnoreCase("startLevelTwo")) {
			changeHeader.setBackgroundResource(R.drawable.level1_header);

		}

		else if (startNextLevel.equalsIgnoreCase("startLevelThree")) {

			changeHeader.setBackgroundResource(R.drawable.level2_header);

		}

		else if (startNextLevel.equalsIgnoreCase("startLevelFour")) {
			changeHeader.setBackgroundResource(R.drawable.level3_header);
		}

		else if (startNextLevel.equalsIgnoreCase("startLevelFive")) {
			changeHeader.setBackgroundResource(R.drawable.level4_header);

		}

		else if (startNextLevel.equalsIgnoreCase("startLevelFinish")) {

			// The final key reuses the level-five header, which the fallback branch below also
			// uses for any unrecognized key.
			changeHeader.setBackgroundResource(R.drawable.level5_header);
			nextLevel.setVisibility(View.GONE);
			
			// After six seconds, go on to the PlayMore screen
			new CountDownTimer(6000, 1000) {

				// Ticks every second but does nothing; only the end of the six seconds matters.
				public void onTick(long millisUntilFinished) {

				}

				public void onFinish() {

					Intent it = new Intent(getApplicationContext(),
							PlayMore.class);
					// CLEAR_TOP clears activities above an existing PlayMore instance in the task,
					// so repeated finishes do not pile up copies.
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);

				}
			}.start();
			
			
		} else {
			changeHeader.setBackgroundResource(R.drawable.level5_header);

		}

		nextLevel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (startNextLevel.equalsIgnoreCase("startLevelTwo")) {

					// Level two is free, so it starts with no purchase check.
					Intent it = new Intent(getApplicationContext(),
							LevelTwo.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);

				}

				else if (startNextLevel.equalsIgnoreCase("startLevelThree")) {

					// When not purchased, the level is not started; UpgradeLevels opens with a
					// toast instead, and the same check guards levels four and five below.
					if (purchaseValue > 0) {

						Intent it = new Intent(getApplicationContext(),
								LevelThree.class);
						it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(it);
					} else {

						Intent startGame = new Intent(getApplicationContext(),
								UpgradeLevels.class);
						startActivity(startGame);
						Toast.makeText(getApplicationContext(),
								"Please Upgrade Your Levels",
								Toast.LENGTH_SHORT).show();
					}

				}

				else if (startNextLevel.equalsIgnoreCase("startLevelFour")) {

					if (purchaseValue > 0) {

						Intent it = new Intent(getApplicationContext(),
								LevelFour.class);
						it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(it);
					} else {

						Intent startGame = new Intent(getApplicationContext(),
								UpgradeLevels.class);
						startActivity(startGame);
						Toast.makeText(getApplicationContext(),
								"Please Upgrade Your Levels",
								Toast.LENGTH_SHORT).show();
					}

				}

				else if (startNextLevel.equalsIgnoreCase("startLevelFive")) {
					if (purchaseValue > 0) {

						Intent it = new Intent(getApplicationContext(),
								LevelFive.class);
						it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(it);
					} else {

						Intent startGame = new Intent(getApplicationContext(),
								UpgradeLevels.class);
						startActivity(startGame);
						Toast.makeText(getApplicationContext(),
								"Please Upgrade Your Levels",
								Toast.LENGTH_SHORT).show();
					}

				}

				else if (startNextLevel.equalsIgnoreCase("startLevelFinish")) {

					// Last level: there is no next level to start

				}

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back shows a hint toast instead of leaving; the superclass handler is never called, and
		// false is returned for back and every other key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Toast.makeText(getApplicationContext(),
					"Please Press Next Level", Toast.LENGTH_LONG).show();

			return false;

		}

		return false;
	}

}

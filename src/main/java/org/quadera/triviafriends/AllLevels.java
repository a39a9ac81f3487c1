/*
 * Shows the level-selection screen: it reads the integer stored under "pkey" in the default shared
 * preferences and treats any value above zero as purchased. That value decides three things set up
 * in onCreate: whether a full-screen ad is shown, whether levels three to six get unlocked or
 * locked backgrounds, and whether tapping them opens the level or the UpgradeLevels screen with a
 * reminder toast. Levels one and two always open directly, and the back image returns to
 * OneDirectionMain. Every navigation uses the same right-slide animation pair.
 */
package org.quadera.triviafriends;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.revmob.RevMob;

public class AllLevels extends Activity {
	ImageView levelOne, levelTwo, levelThree, levelFour, levelFive, levelSix,
			levelSeven, levelEight, levelNine, levelTen, back;
	/**
	 * Created only when an ad is shown; stays null when the levels are purchased.
	 */
	RevMob revmob;
	/**
	 * Cached purchase flag read from "pkey"; it is loaded only during onCreate, so the lock state
	 * stays as it was when the screen was built until the activity is created again.
	 */
	int purchaseValue = 0;
	/**
	 * Default used when "pkey" has never been written, so a fresh install counts as not purchased.
	 */
	int defVal = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request must come before setContentView, which the platform requires for
		// window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.all_levels);

		// For Advertisement
		showAdverstisement();

		// Reference for Views 
		levelOne = (ImageView) findViewById(R.id.imgBtn_level1);
		levelTwo = (ImageView) findViewById(R.id.imgBtn_level2);
		levelThree = (ImageView) findViewById(R.id.imgBtn_level3);
		levelFour = (ImageView) findViewById(R.id.imgBtn_level4);
		levelFive = (ImageView) findViewById(R.id.imgBtn_level5);
		levelSix = (ImageView) findViewById(R.id.imgBtn_level6);
		back = (ImageView) findViewById(R.id.img_back);
		
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Example: pkey missing or 0 gives 0, so levels three to six get the lock backgrounds;
		// pkey 1 or any larger value gives the unlock backgrounds.
		purchaseValue = sp.getInt("pkey", defVal);
		System.out.println("PurchaseValue:" + sp.getInt("pkey", defVal));

		if (purchaseValue > 0) {
			levelFive.setBackgroundResource(R.drawable.level5_unlock_selector);
			levelSix.setBackgroundResource(R.drawable.level6_unlock_selector);
			levelThree.setBackgroundResource(R.drawable.level3_unlock_selector);
			levelFour.setBackgroundResource(R.drawable.level4_unlock_selector);
		} else {
			levelFive.setBackgroundResource(R.drawable.level5_lock_selector);
			levelSix.setBackgroundResource(R.drawable.level6_lock_selector);
			levelThree.setBackgroundResource(R.drawable.level3_lock_selector);
			levelFour.setBackgroundResource(R.drawable.level4_lock_selector);

		}

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// For Back Button(Back to Main Menu)
				Intent it = new Intent(getApplicationContext(), OneDirectionMain.class);
				// CLEAR_TOP finishes any activities above an existing main-menu instance in the
				// task, so going back does not stack a second menu on top.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				// Called right after startActivity so the platform applies this slide pair to that
				// transition instead of the default animation.
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});

		levelOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Level one has no purchase check and always starts.
				Intent startGame = new Intent(getApplicationContext(),
						LevelOne.class);
				startActivity(startGame);

				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}

		});
		levelTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent startGame = new Intent(getApplicationContext(),
						LevelTwo.class);
				startActivity(startGame);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}

		});

		levelThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Uses the flag captured in onCreate; when not purchased the user is sent to
				// UpgradeLevels and told to upgrade instead of entering the level. The handlers
				// for levels four to six repeat this pattern.
				if (purchaseValue > 0) {
					Intent startGame = new Intent(getApplicationContext(),
							LevelThree.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				} else {

					Intent startGame = new Intent(getApplicationContext(),
							UpgradeLevels.class);
					startActivity(startGame);
					Toast.makeText(getApplicationContext(),
							"Please Upgrade Your Levels", Toast.LENGTH_SHORT)
							.show();
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				}

			}

		});

		levelFour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (purchaseValue > 0) {
					Intent startGame = new Intent(getApplicationContext(),
							LevelFour.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				} else {

					Intent startGame = new Intent(getApplicationContext(),
							UpgradeLevels.class);
					startActivity(startGame);
					Toast.makeText(getApplicationContext(),
							"Please Upgrade Your Levels", Toast.LENGTH_SHORT)
							.show();
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				}

			}

		});

		levelFive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (purchaseValue > 0) {
					Intent startGame = new Intent(getApplicationContext(),
							LevelFive.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				} else {

					Intent startGame = new Intent(getApplicationContext(),
							UpgradeLevels.class);
					startActivity(startGame);
					Toast.makeText(getApplicationContext(),
							"Please Upgrade Your Levels", Toast.LENGTH_SHORT)
							.show();
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				}

			}

		});

		levelSix.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (purchaseValue > 0) {
					Intent startGame = new Intent(getApplicationContext(),
							LevelSix.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				} else {

					Intent startGame = new Intent(getApplicationContext(),
							UpgradeLevels.class);
					startActivity(startGame);
					Toast.makeText(getApplicationContext(),
							"Please Upgrade Your Levels", Toast.LENGTH_SHORT)
							.show();
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);
				}

			}

		});

	}

	// For Display Advertisement
	public void showAdverstisement() {
		// Loads the purchase flag itself because it runs before onCreate reads it, and sets the
		// shared field as a side effect.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		purchaseValue = sp.getInt("pkey", defVal);
		// Zero or negative means not purchased, so only then does it start RevMob and show a
		// full-screen ad over this screen.
		if (purchaseValue <= 0) {

			revmob = RevMob.start(this);
			revmob.showFullscreen(this);
		}

	}

}

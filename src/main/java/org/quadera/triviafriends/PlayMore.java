/*
 * Shows the end screen full-screen and sends the player back to the level list when its single
 * button is tapped.
 */
package org.quadera.triviafriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * End screen, opened by LevelComplete after the last level. Its one control leads back to the
 * level list so the player can play more.
 */
public class PlayMore extends Activity {
	Button playMore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.play_more);

		playMore = (Button) findViewById(R.id.btn_playMore);
		playMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(), AllLevels.class);
				// CLEAR_TOP returns to an AllLevels already in the task and finishes the screens
				// above it, this one included, instead of stacking another list. PlayMoreTest
				// checks that this flag is set.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});
	}

}

/*
 * Shows the main menu full-screen and starts the level list with a slide animation when the play
 * button is tapped. It keeps no state. It starts AllLevels without flags, so each tap puts a new
 * list on top of this menu.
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
 * Main menu and the app's start. Its one control opens the level list.
 */
public class OneDirectionMain extends Activity {
	Button play;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.one_direction_main);

		play = (Button) findViewById(R.id.btn_play);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(), AllLevels.class);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});
	}

}

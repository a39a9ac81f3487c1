/*
 * Offers the upgrade purchase and returns to the level list either after a successful purchase or
 * when the back image is tapped. A successful Store.purchase is recorded in default shared
 * preferences before the list is reopened. A failed one only shows a toast and stays on this
 * screen.
 */
package org.quadera.triviafriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.vending.billing.Store;

/**
 * Purchase screen. A paid purchase stores "pkey" = 1, the value that AllLevels and LevelComplete
 * read to unlock levels three to six.
 */
public class UpgradeLevels extends Activity {
	Button upgrade;
	ImageView back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.upgrade_levels);

		upgrade = (Button) findViewById(R.id.btn_upgrade);
		back = (ImageView) findViewById(R.id.img_back);

		upgrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Store.purchase answers whether the purchase went through, and only true changes
				// anything stored.
				if (Store.purchase(UpgradeLevels.this)) {
					// commit finishes the write before openLevels runs, so the list created next
					// sees the key.
					PreferenceManager.getDefaultSharedPreferences(UpgradeLevels.this)
							.edit().putInt("pkey", 1).commit();
					// CLEAR_TOP creates AllLevels again, so it reads the new value.
					openLevels();
				} else {
					Toast.makeText(getApplicationContext(),
							"Purchase not completed", Toast.LENGTH_SHORT).show();
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves "pkey" untouched, so the levels stay as they were.
				openLevels();
			}
		});
	}

	/**
	 * Shared by both paths, so the purchase and the back image land on the list the same way.
	 */
	void openLevels() {
		Intent it = new Intent(getApplicationContext(), AllLevels.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

}

/*
 * start returns a new instance, ignoring the activity.
 */
package com.revmob;

import android.app.Activity;

/**
 * Stand-in for the RevMob ad SDK, which no registry here serves. It shows no ad and fetches
 * nothing; it only prints a line when a full-screen ad is asked for.
 */
public class RevMob {

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public void showFullscreen(Activity activity) {
		System.out.println("RevMob stand-in: full-screen ad asked for by "
				+ activity.getClass().getSimpleName());
	}
}

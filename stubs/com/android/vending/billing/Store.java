/*
 * The static flag persists across all callers until reset.
 */
package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for the app store's in-app billing service, which can't be had here. It charges
 * nobody and answers every purchase unpaid; only a test's own call to setPaidForTest makes it
 * answer paid.
 */
public class Store {
	private static boolean paid = false;

	public static boolean purchase(Activity activity) {
		System.out.println("Store stand-in: purchase asked for by "
				+ activity.getClass().getSimpleName() + ", paid: " + paid);
		return paid;
	}

	public static void setPaidForTest(boolean value) {
		paid = value;
	}
}

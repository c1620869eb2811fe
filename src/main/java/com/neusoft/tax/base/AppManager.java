package com.neusoft.tax.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that the app can close them all at once.
 */
public class AppManager {

	public static List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Skips screens that are already finishing, then empties the list so no finished activity
	 * stays referenced.
	 */
	public static void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	public static void exitApp() {
		finishAll();
		// Ends the process after the screens are asked to finish.
		System.exit(0);
	}
}

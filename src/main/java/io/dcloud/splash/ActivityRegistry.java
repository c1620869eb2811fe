/*
 * Keeps a static map from app id to its Activity, so any code can close one activity by id or
 * every registered one at once. An id registered twice keeps only the later activity.
 */
package io.dcloud.splash;

import android.app.Activity;

import java.util.HashMap;

public class ActivityRegistry {

	private static HashMap<String, Activity> activities = new HashMap<String, Activity>();

	public static void finishAll() {
		for (Activity activity : activities.values()) {
			activity.finish();
		}
		activities.clear();
	}
	
	public static void finishActivity(String appid) {
		Activity activity = activities.get(appid);
		if (activity != null) {
			unregister(appid);
			activity.finish();
			// Zero animation resources make the close happen without a transition.
			activity.overridePendingTransition(0, 0);		
		}
	}
	
	public static void register(String appid, Activity activity) {
		activities.put(appid, activity);
	}
	private static void unregister(String appid) {
		activities.remove(appid);
	}

}

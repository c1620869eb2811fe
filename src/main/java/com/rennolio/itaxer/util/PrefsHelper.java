package com.rennolio.itaxer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat part's stored values (session token, user id, city, the chat server's address "domain", ...), kept in one
 * private preferences file shared by every caller.
 */
public class PrefsHelper {

	private static final String NAME = "itaxer";
	private static PrefsHelper instance;

	private final SharedPreferences prefs;

	private PrefsHelper(Context context) {
		// Only the application context is kept, so the singleton never holds on to an activity.
		prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Only the first call's context is used; later calls get the same instance back.
	 */
	public static synchronized PrefsHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsHelper(context);
		}
		return instance;
	}

	/**
	 * The stored value, or "" when there is none.
	 */
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit writes at once, so the value is on disk when this returns.
		prefs.edit().putString(key, value).commit();
	}
}

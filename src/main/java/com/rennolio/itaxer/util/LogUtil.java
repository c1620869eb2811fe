package com.rennolio.itaxer.util;

import android.util.Log;

/**
 * Writes the chat part's log lines under the given tag.
 */
public class LogUtil {

	public static void log(String tag, String message) {
		// String.valueOf turns a null message into "null", which Log would not accept.
		Log.i(tag, String.valueOf(message));
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}
}

// Stand-in for the DCloud 5+ runtime (io.dcloud.adapter.util.Logger): its log.
package io.dcloud.adapter.util;

import android.util.Log;

public final class Logger {

	private Logger() {
	}

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}

/*
 * Static logging helpers that write to the Android log under the tag AKey, only while
 * ProviderConfig.debugEnabled is set.
 */
package brivono.provider.util;

import android.util.Log;

import brivono.provider.config.ProviderConfig;

public class Logger2 {
	public static void info(Object category, Object message, Object... params) {
		if (ProviderConfig.debugEnabled) {
			// The message goes through String.format, so a stray % in it makes format throw; the
			// output reads category :: text.
			Log.i("AKey", category + " :: " + String.format(message.toString(), params));
		}
	}

	public static void warn(Object category, Object message, Object... params) {
		if (ProviderConfig.debugEnabled) {
			Log.w("AKey", category + " :: " + String.format(message.toString(), params));
		}
	}

	public static void error(Object category, Object message, Object... params) {
		if (ProviderConfig.debugEnabled) {
			Log.e("AKey", category + " :: " + String.format(message.toString(), params));
		}
	}
}

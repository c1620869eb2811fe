// Stand-in for the DCloud 5+ runtime (io.dcloud.adapter.util.PlatformUtil): opens the runtime's resource files.
package io.dcloud.adapter.util;

import android.content.Context;

import java.io.InputStream;

public final class PlatformUtil {

	private static Context context;

	private PlatformUtil() {
	}

	public static void setContext(Context appContext) {
		context = appContext;
	}

	/** A file of the app's assets, or null when there is none (or no runtime has started). */
	public static InputStream getResInputStream(String path) {
		if (context == null) {
			return null;
		}
		try {
			return context.getAssets().open(path);
		} catch (Exception e) {
			return null;
		}
	}
}

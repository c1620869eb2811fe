// Stand-in for the DCloud 5+ runtime (io.dcloud.adapter.util.AndroidResources): the host app's resources.
package io.dcloud.adapter.util;

import android.content.Context;
import android.content.res.Resources;

public final class AndroidResources {

	/** The host app's resources (null until init). */
	public static Resources mResources;
	/** Set once the splash screen was left. */
	public static boolean splashBacking;
	private static String packageName;

	private AndroidResources() {
	}

	public static void init(Context context) {
		mResources = context.getResources();
		packageName = context.getPackageName();
	}

	/** The id of a resource of the host app by name and type, 0 when there is none. */
	public static int getIdentifier(String name, String type) {
		return mResources == null ? 0 : mResources.getIdentifier(name, type, packageName);
	}
}

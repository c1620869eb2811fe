/*
 * Reads the app's manifest meta-data into a static bundle and offers typed lookups from it,
 * including the debug flag.
 */
package brivono.provider.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ProviderConfig {

	private static Bundle metaData;

	public static boolean debugEnabled = false;

	@SuppressWarnings("unchecked")
	public static <T> T getValue(final String name, final T defValue) {
		try {
			if (metaData != null && metaData.get(name) != null
					&& (defValue == null || defValue.getClass().isInstance(metaData.get(name)))) {
				return (T) metaData.get(name);
			}
		} catch (Exception ignore) {
			;
		}
		return defValue;
	}

	public static void init(final Context context) {
		// The bundle is fetched only while it is still null; a failed lookup, or an app with no
		// meta-data, leaves it null, so a later call tries again.
		if (metaData == null) {
			try {
				final ApplicationInfo ai = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				if (ai != null) {
					metaData = ai.metaData;
				}
			} catch (Exception ignore) {
				;
			}
		}
		// A value of any other type than boolean falls back to false.
		debugEnabled = getValue("debug", false);
	}

}

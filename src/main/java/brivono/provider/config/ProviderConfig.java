package brivono.provider.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads application metadata once and exposes typed lookups with defaults.
 */
public final class ProviderConfig {

	private static Bundle metaData;

	public static boolean debugEnabled = false;

	@SuppressWarnings("unchecked")
	public static <T> T getValue(final String name, final T defValue) {
		try {
			if (metaData != null && metaData.get(name) != null) {
				return (T) metaData.get(name);
			}
		} catch (Exception ignore) {
			;
		}
		return defValue;
	}

	public static void init(final Context context) {
		// Metadata loads only once; later calls reuse it but still recompute debugEnabled.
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
		// Only a boolean value works here; any other type makes the cast fail outside getValue's
		// try and throw.
		debugEnabled = getValue("debug", false);
	}

}

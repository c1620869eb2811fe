/*
 * Looks up a value in a shared meta-data bundle and returns it only when it is present and of
 * defValue's class; otherwise, or on any error, it returns defValue.
 */
package brivono.akey.resource;

import android.os.Bundle;

public class BundleLookup {

	static Bundle metaData;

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
}

// Stand-in for the DCloud 5+ runtime (io.dcloud.util.PdrUtil): its value checks.
package io.dcloud.util;

public final class PdrUtil {

	private PdrUtil() {
	}

	/** null, or an empty text. */
	public static boolean isEmpty(Object value) {
		return value == null || value.toString().length() == 0;
	}
}

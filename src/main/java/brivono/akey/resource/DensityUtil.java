/*
 * Converts dp to pixels, rounding to the nearest pixel, with a screen density that is read once
 * and then cached; for example, density 2.0 turns 10 dp into 20.
 */
package brivono.akey.resource;

import android.content.Context;

public class DensityUtil {

	static float defaultScale = -1f;

	static float density = -1f;

	public static int dpToPx(final Context context, final float dp) {
		if (density <= 0) {
			final float scale = context.getResources()
					.getDisplayMetrics().density;
			density = scale;
		}
		return (int) (dp * density + 0.5f);
	}

}

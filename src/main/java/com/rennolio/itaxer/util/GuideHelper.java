package com.rennolio.itaxer.util;

import android.app.Activity;
import android.view.View;

/**
 * A one-time guide picture laid over a screen: shown the first time the screen opens, gone with a tap, and not shown
 * again once seen (remembered under its key).
 */
public class GuideHelper {

	public static void showGuide(Activity activity, int viewId, int drawableId, final PrefsHelper prefs,
			final String key) {
		final View guide = activity.findViewById(viewId);
		// Only the stored text "1" marks the guide as seen; any other value shows it again.
		if ("1".equals(prefs.getString("guide_" + key))) {
			guide.setVisibility(View.GONE);
			return;
		}
		guide.setBackgroundResource(drawableId);
		guide.setVisibility(View.VISIBLE);
		guide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				guide.setVisibility(View.GONE);
				// Stored only on a tap, so a screen left without tapping shows the guide again
				// next time.
				prefs.putString("guide_" + key, "1");
			}
		});
	}
}

// Stand-in for the DCloud 5+ runtime (io.dcloud.adapter.util.DeviceInfo): the screen's sizes.
package io.dcloud.adapter.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DeviceInfo {

	public static int sScreenWidth;
	public static int sScreenHeight;
	public static int sStatusBarHeight;
	public static int sScreenAllHeight;

	static {
		updateScreenInfo(0);
	}

	private DeviceInfo() {
	}

	/** Reads the screen size again; the content height leaves out the status bar. */
	public static void updateScreenInfo(int orientation) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		sScreenWidth = metrics.widthPixels;
		sScreenAllHeight = metrics.heightPixels;
		sScreenHeight = sScreenAllHeight - sStatusBarHeight;
	}
}

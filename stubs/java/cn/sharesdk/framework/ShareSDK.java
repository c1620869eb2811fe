package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's entry point: no share platform is installed here, so the list is empty.
 */
public class ShareSDK {

	public static Platform[] getPlatformList(Context context) {
		return new Platform[0];
	}
}

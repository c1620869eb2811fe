/*
 * Implements PlatformShareListener. Its share method only compares the platform name with
 * "Twitter" and leaves the parameters untouched.
 */
package com.rennolio.itaxer.share;

import cn.sharesdk.framework.Platform;

/**此类是Twitter分享操作回调的实现类*/
public class TwitterShareHandler implements PlatformShareListener {

	public void share(Platform platform, Platform.ShareParams params) {
		"Twitter".equals(platform.getName());
	}

}

/*
 * A callback interface that receives a platform and its share parameters at share time.
 */
package com.rennolio.itaxer.share;

import cn.sharesdk.framework.Platform;

/**分享事件回调接口*/
public interface PlatformShareListener {
	void share(Platform platform, Platform.ShareParams params);
}

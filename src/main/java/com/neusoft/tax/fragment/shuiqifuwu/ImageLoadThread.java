package com.neusoft.tax.fragment.shuiqifuwu;

import android.graphics.Bitmap;
import android.os.Message;

/**
 * Downloads one bitmap in the background and hands it to the fragment's handler for display.
 */
class ImageLoadThread extends Thread {

	final StatusResponseHandler handler;

	private final String url;

	ImageLoadThread(StatusResponseHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void run() {
		Bitmap useImage = Dtzt_Fragment.getHttpBitmap(url);
		// Makes a mutable ARGB_4444 copy, at half the memory of ARGB_8888; if the download returns
		// null no message is sent.
		if (useImage == null) {
			return;
		}
		useImage = useImage.copy(Bitmap.Config.ARGB_4444, true);
		Message msg = new Message();
		msg.obj = useImage;
		handler.fragment.mHandler.sendMessage(msg); // 向Handler发送消息,更新UI
	}
}

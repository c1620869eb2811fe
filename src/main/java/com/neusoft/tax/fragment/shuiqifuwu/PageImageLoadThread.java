/*
 * Downloads the bitmap at the given URL on a background thread and posts it in a Message to the
 * Dtzt_Fragment_p handler, reached through the response handler's fragment. A null download result
 * is still sent, so the receiving handler must accept a null obj.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.graphics.Bitmap;
import android.os.Message;

class PageImageLoadThread extends Thread {

	final PageStatusResponseHandler handler;
	private final String url;

	PageImageLoadThread(PageStatusResponseHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void run() {
		Bitmap useImage = Dtzt_Fragment_p.getHttpBitmap(url);
		Message msg = new Message();
		msg.obj = useImage;
		handler.fragment.mHandler.sendMessage(msg); // 向Handler发送消息,更新UI
	}
}

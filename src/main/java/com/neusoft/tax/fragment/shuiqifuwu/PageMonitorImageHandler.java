/*
 * Runs on the thread whose Looper it was created on and puts the Bitmap from msg.obj into the
 * fragment's monitor image, skipping null, which PageImageLoadThread can send.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class PageMonitorImageHandler extends Handler {

	final Dtzt_Fragment_p fragment;

	PageMonitorImageHandler(Dtzt_Fragment_p fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Bitmap bm = (Bitmap) msg.obj;
		if (bm != null) {
			fragment.currMonitorImg.setImageBitmap(bm);
		}
	}
}

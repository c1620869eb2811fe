/*
 * Takes the Bitmap sent in a Message's obj by ImageLoadThread and shows it in the fragment's
 * current monitor image, ignoring a null bitmap.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class MonitorImageHandler extends Handler {

	final Dtzt_Fragment fragment;

	MonitorImageHandler(Dtzt_Fragment fragment) {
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

/*
 * Receives ImageLoadThread's result: what 1 shows the bitmap of activity.drawable, which must be a
 * BitmapDrawable; any other value shows a failure toast and closes the activity. The dialog is
 * dismissed in both cases.
 */
package com.rennolio.itaxer.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class ShowWebImageHandler extends Handler {
	final ShowWebImageActivity activity;

	ShowWebImageHandler(ShowWebImageActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.progressDialog.dismiss();
			activity.imageView.setImageBitmap(((BitmapDrawable) activity.drawable).getBitmap());
		} else {
			activity.progressDialog.dismiss();
			activity.showToast("加载失败！！！");
			activity.finish();
		}

	}
}

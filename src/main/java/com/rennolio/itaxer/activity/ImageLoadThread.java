/*
 * Fetches the activity's imageUrl off the UI thread and posts what 1 to its handler when a
 * drawable came back, or 0 for null.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

class ImageLoadThread extends Thread {
	Message message;
	final ShowWebImageActivity activity;

	ImageLoadThread(ShowWebImageActivity activity) {
		super();
		this.activity = activity;
		this.message = new Message();
	}

	public void run() {
		if (activity.fetchDrawable(activity.imageUrl) != null) {
			this.message.what = 1;
		} else {
			this.message.what = 0;
		}
		activity.handler.sendMessage(this.message);
	}
}

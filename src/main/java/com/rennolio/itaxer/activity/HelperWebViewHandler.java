/*
 * Closes the helper web view's progress dialog on message 1, which ProgressWebChromeClient sends
 * when page loading reaches 100; any other message is ignored.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.util.DialogUtil;

class HelperWebViewHandler extends Handler {
	final HelperWebViewActivity activity;
	
	HelperWebViewHandler(HelperWebViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			DialogUtil.dismiss(activity.progressDialog);

		}
	}
}

/*
 * Dismisses the webview's loading dialog when what=1 arrives, which TipsWebChromeClient posts at
 * full progress; other values and a null dialog are ignored.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

class TipsWebviewHandler extends Handler {

	final TipsContentWebviewActivity activity;

	TipsWebviewHandler(TipsContentWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {

		if (message.what == 1) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
		}
	}

}

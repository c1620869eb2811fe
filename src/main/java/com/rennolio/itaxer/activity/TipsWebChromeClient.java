/*
 * Watches page load progress and, once it reaches 100, posts what=1 so TipsWebviewHandler
 * dismisses the loading dialog on its thread.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TipsWebChromeClient extends WebChromeClient {

	final TipsContentWebviewActivity activity;

	TipsWebChromeClient(TipsContentWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		if (progress == 100) {
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}

}

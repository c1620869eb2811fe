/*
 * Watches page load progress and, each time it reports 100, posts message 1 to the helper web view
 * activity's handler so the progress dialog is closed.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient{
	final HelperWebViewActivity activity;

	ProgressWebChromeClient(HelperWebViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if(newProgress==100){
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}
}

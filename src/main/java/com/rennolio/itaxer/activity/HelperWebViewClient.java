/*
 * Web view callbacks for HelperWebViewActivity: after each page load it swaps the back and forward
 * button images by whether history allows that move and then calls updateNavigation, sends link
 * clicks into the activity's web view, and retries anchored addresses that fail.
 */
package com.rennolio.itaxer.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelperWebViewClient extends WebViewClient {
	final HelperWebViewActivity activity;

	HelperWebViewClient(HelperWebViewActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		// JavaScript is switched on once a page has finished, so it takes effect for the pages
		// loaded after that.
		webView.getSettings().setJavaScriptEnabled(true);
		if (activity.webView.canGoBack()) {
			activity.backButton.setImageResource(activity.getResources()
					.getIdentifier("web_left_select", "drawable",
							activity.getPackageName()));
		} else {
			activity.backButton.setImageResource(activity.getResources()
					.getIdentifier("web_left", "drawable",
							activity.getPackageName()));
		}

		if (activity.webView.canGoForward()) {
			activity.forwardButton.setImageResource(activity.getResources()
					.getIdentifier("web_right_select", "drawable",
							activity.getPackageName()));
		} else {
			activity.forwardButton.setImageResource(activity.getResources()
					.getIdentifier("web_right", "drawable",
							activity.getPackageName()));
		}
		activity.updateNavigation();
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// 带锚点的地址加载失败时，改为加载去掉锚点的地址
		if (failingUrl.contains("#")) {
			Log.d("erik", "failingurl = " + failingUrl);
			// Example: a failing "page.html#part" is loaded again as "page.html"; the code then
			// waits 400 ms and steps back two history entries.
			view.loadUrl(failingUrl.split("#")[0]);
			try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			view.goBack();
			view.goBack();
		}
	}

	/**
	 * Returning true tells the WebView not to handle any key event itself, leaving every key to
	 * the host activity.
	 */
	public boolean shouldOverrideKeyEvent(WebView v, KeyEvent event) {
		return true;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.webView.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}
}

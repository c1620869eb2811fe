/*
 * Keeps every link inside the same WebView: each requested URL is loaded into it, and returning
 * true tells the WebView the load is handled here.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {

	final Dtzt_Fragment_p fragment;

	PageWebViewClient(Dtzt_Fragment_p fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

/*
 * Keeps link clicks inside the same WebView: each URL is loaded into it, and returning true stops
 * the system from handing it to another app.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Tab3_1_0_1WebViewClient extends WebViewClient{

	final NashuifuwuTab3_1_0_1Fragment fragment;
	
	Tab3_1_0_1WebViewClient(
			NashuifuwuTab3_1_0_1Fragment nashuifuwuTab3_1_0_1Fragment) {
		fragment = nashuifuwuTab3_1_0_1Fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

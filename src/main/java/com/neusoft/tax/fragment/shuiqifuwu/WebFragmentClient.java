/*
 * Keeps navigation inside the fragment's WebView, closes the fragment's progress dialog when a
 * page finishes, and drops history for loads started by a tab.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebFragmentClient extends WebViewClient {
	final WebView_Fragment fragment;

	WebFragmentClient(WebView_Fragment fragment) {
		this.fragment = fragment;
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.fragment.pdDialog.dismiss();
		// After a tab-started load, history is cleared, so canGoBack is false on the new tab's
		// first page.
		if (this.fragment.isClickTab)
			this.fragment.mWebView.clearHistory();
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// A followed link marks the load as not from a tab, so its history is kept.
		this.fragment.isClickTab = false;
		return true;
	}
}

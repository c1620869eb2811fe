package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file link of the page to the system (browser or download manager).
 */
class WebFragmentDownloadListener implements DownloadListener {

	final WebView_Fragment fragment;

	WebFragmentDownloadListener(WebView_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// If no app handles the URL, this throws ActivityNotFoundException. The user agent, MIME
		// type and length are not used.
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

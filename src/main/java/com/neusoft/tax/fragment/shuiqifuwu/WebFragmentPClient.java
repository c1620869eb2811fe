/*
 * Keeps every link the page follows inside the same WebView; returning true tells the WebView the
 * load is already handled.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebFragmentPClient extends WebViewClient {
    final WebView_Fragment_p fragment;

    WebFragmentPClient(WebView_Fragment_p fragment) {
        this.fragment = fragment;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

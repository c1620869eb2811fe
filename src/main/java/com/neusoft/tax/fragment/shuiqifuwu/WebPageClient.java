/*
 * Routes each link clicked in the page back into this same WebView and reports it handled by
 * returning true.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient
{
  final Web_Fragment fragment;

  WebPageClient(Web_Fragment fragment)
  {
    this.fragment = fragment;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}

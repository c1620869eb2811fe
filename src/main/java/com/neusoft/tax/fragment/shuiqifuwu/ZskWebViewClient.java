/*
 * Loads each link the page follows within this same WebView and returns true, so the WebView does
 * no further handling.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ZskWebViewClient extends WebViewClient
{
  final Zsk_Fragment fragment;

  ZskWebViewClient(Zsk_Fragment fragment)
  {
    this.fragment = fragment;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}

/*
 * Sends every navigation request back into the same WebView; returning true stops the default
 * handling of the URL.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Zsk2WebViewClient extends WebViewClient
{
  final Zsk2_Fragment fragment;

  Zsk2WebViewClient(Zsk2_Fragment fragment)
  {
    this.fragment = fragment;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}

/*
 * Tab handler for a row of text tabs. The clicked tab gets the selected background and every other
 * TextView in tabsLayout the unselected one. The web view in the fragment's currview then loads
 * the clicked tab's URL.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.neusoft.tax.R;

class ZskTabClickListener implements View.OnClickListener
{
  final Zsk_Fragment fragment;

  ZskTabClickListener(Zsk_Fragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    for (int i = 0; i < this.fragment.tabsLayout.getChildCount(); i++)
    {
      if ((this.fragment.tabsLayout.getChildAt(i) instanceof TextView))
        ((TextView)this.fragment.tabsLayout.getChildAt(i)).setBackgroundResource(R.drawable.shuiqifuwu_tabunselect);
      // The URL is taken from the clicked view's tag, which must be set, or toString throws.
      view.setBackgroundResource(R.drawable.shuiqifuwu_tabselect);
      ((WebView)this.fragment.currview.findViewById(R.id.webview)).loadUrl(view.getTag().toString());
    }
  }
}

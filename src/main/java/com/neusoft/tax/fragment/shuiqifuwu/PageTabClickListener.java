/*
 * Toggles the Dtzt_Fragment_p view between its two tabs, resetting both labels and marking the
 * clicked one selected. The first tab shows the native monitor and hides the WebView. Any other
 * tag shows the WebView and loads the server's hall page for the fragment's key into it.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

class PageTabClickListener implements View.OnClickListener {

	final Dtzt_Fragment_p fragment;

	PageTabClickListener(Dtzt_Fragment_p fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		TextView tv1 = (TextView) fragment.currview.findViewById(R.id.tv_tab_1);
		tv1.setBackgroundResource(R.drawable.shuiqifuwu_tabunselect);
		TextView tv2 = (TextView) fragment.currview.findViewById(R.id.tv_tab_2);
		tv2.setBackgroundResource(R.drawable.shuiqifuwu_tabunselect);
		v.setBackgroundResource(R.drawable.shuiqifuwu_tabselect);
		// 动态监控Tab页响应事件
		if (v.getTag().equals("tv_tab_1")) {
			RelativeLayout currMonitor = (RelativeLayout) fragment.currview.findViewById(R.id.currMonitor);
			WebView webView = (WebView) fragment.currview.findViewById(R.id.webview);
			currMonitor.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		} else {
			RelativeLayout currMonitor = (RelativeLayout) fragment.currview.findViewById(R.id.currMonitor);
			WebView webView = (WebView) fragment.currview.findViewById(R.id.webview);
			currMonitor.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			// The URL is rebuilt from the configured server address on each click, so every switch
			// to this tab reloads the page.
			String url = new AppUtils().getServerUrl(fragment.getActivity()) + "/nsfwpt/mobile/dtgj.jsp?dtbm=" + fragment.key;
			WebView webview = (WebView) fragment.currview.findViewById(R.id.webview);
			webview.loadUrl(url);
		}
	}
}

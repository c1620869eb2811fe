/*
 * Switches among three tabs of the Dtzt_Fragment view. Every tab label is reset to the unselected
 * background, the clicked one is marked selected, and the view's tag picks the content. The first
 * tab shows the native monitor layout and hides the web container. The second and third stop the
 * current EntryProxy, show the container and start a new local web page in it through a
 * WebViewController, with the fragment's key as the query parameter. Each such switch replaces the
 * fragment's webManager and mEntryProxy fields.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewController;

import io.dcloud.EntryProxy;
import io.dcloud.sdk.SDK;

class MonitorTabClickListener implements View.OnClickListener {

	final Dtzt_Fragment fragment;

	private final FrameLayout container;

	private final Bundle savedInstanceState;

	MonitorTabClickListener(Dtzt_Fragment fragment, FrameLayout container, Bundle savedInstanceState) {
		this.fragment = fragment;
		this.container = container;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public void onClick(View v) {
		TextView tv1 = (TextView) fragment.currview.findViewById(R.id.tv_tab_1);
		tv1.setBackgroundResource(R.drawable.shuiqifuwu_tabunselect);
		TextView tv2 = (TextView) fragment.currview.findViewById(R.id.tv_tab_2);
		tv2.setBackgroundResource(R.drawable.shuiqifuwu_tabunselect);
		TextView tv3 = (TextView) fragment.currview.findViewById(R.id.tv_tab_3);
		tv3.setBackgroundResource(R.drawable.shuiqifuwu_tabunselect);
		v.setBackgroundResource(R.drawable.shuiqifuwu_tabselect);
		final RelativeLayout currMonitor = (RelativeLayout) fragment.currview.findViewById(R.id.currMonitor);
		// Tags are compared as strings, so each tab view must carry one of these three tag values
		// to get content.
		if (v.getTag().equals("tv_tab_1")) {
			v.setBackgroundResource(
					R.drawable.shuiqifuwu_tabselect);
			currMonitor.setVisibility(View.VISIBLE);
			container.setVisibility(View.GONE);
		} else if (v.getTag().equals("tv_tab_2")) {
			// The old proxy is stopped before the field is overwritten; mEntryProxy must already
			// be set, as it is used without a check.
			fragment.mEntryProxy.onStop();
			container.setVisibility(View.VISIBLE);
			currMonitor.setVisibility(View.GONE);
			String url = "file:///android_asset/apps/H5291D269/dtxx/dtgj.html?dtbm=" + fragment.key;
			final Dialog progressDialog = new Dialog(fragment.getActivity());
			fragment.webManager = new WebViewController(fragment.getActivity(), container, url, progressDialog);
			// init binds the new proxy to the new controller, then onCreate starts it in WebView
			// mode with the saved state held since construction.
			fragment.mEntryProxy = EntryProxy.init(fragment.getActivity(), fragment.webManager);
			fragment.mEntryProxy.onCreate(savedInstanceState, SDK.IntegratedMode.WEBVIEW, fragment.webManager);

		} else if (v.getTag().equals("tv_tab_3")) {
			// Same steps as the second tab; only the page name in the URL differs.
			fragment.mEntryProxy.onStop();
			container.setVisibility(View.VISIBLE);
			currMonitor.setVisibility(View.GONE);
			String url = "file:///android_asset/apps/H5291D269/dtxx/fwpj.html?dtbm=" + fragment.key;
			final Dialog progressDialog = new Dialog(fragment.getActivity());
			fragment.webManager = new WebViewController(fragment.getActivity(), container, url, progressDialog);
			fragment.mEntryProxy = EntryProxy.init(fragment.getActivity(), fragment.webManager);
			fragment.mEntryProxy.onCreate(savedInstanceState, SDK.IntegratedMode.WEBVIEW, fragment.webManager);
		}
	}
}

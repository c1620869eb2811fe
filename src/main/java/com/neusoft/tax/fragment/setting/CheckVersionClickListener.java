/*
 * On click, shows a progress dialog and posts a version check to the configured server, handing
 * the dialog to CheckVersionCallback so it can be closed when the reply arrives.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.base.HttpClientManager;

import com.loopj.android.http.RequestParams;

class CheckVersionClickListener implements android.view.View.OnClickListener {
	final SettingTab1_0Fragment fragment;

	CheckVersionClickListener(SettingTab1_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The URL is read at click time, so a reset to the default made by turning off a VPN
		// switch applies to the next check.
		String url = fragment.utils.getServerUrl(fragment.getActivity());
		url += "/CheckVersionbyMobileAction.do?method=checkVersion";
		Log.i("TAX", "url：" + url);
		RequestParams paramsmap = null;
		paramsmap = new RequestParams();
		final Dialog progressDialog = fragment.utils.showProgressDialog(
				fragment.getActivity(), "",
				fragment.getActivity().getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(fragment.getActivity()).post(url,
				new CheckVersionCallback(this, progressDialog));
	}

}

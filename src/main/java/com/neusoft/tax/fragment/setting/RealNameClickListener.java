/*
 * On click, opens a login dialog when the stored login status is "false", otherwise posts the
 * real-name check with an empty json parameter. The progress dialog is saved in the fragment's
 * versionDialog field, which RealNameCallback later dismisses, so both classes rely on that shared
 * field.
 */
package com.neusoft.tax.fragment.setting;

import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.SettingActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.base.LoginDialog;

import com.loopj.android.http.RequestParams;

class RealNameClickListener implements android.view.View.OnClickListener {
	final SettingTab1_0Fragment fragment;

	RealNameClickListener(SettingTab1_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AppUtils utils = new AppUtils();
		String status = utils.getLoginStatus(fragment.getActivity());
		// Only the exact string "false" triggers login; any other value, including null, proceeds
		// to the request.
		if ("false".equals(status)) {
			new LoginDialog(fragment.getActivity(), R.style.LoginDialog, SettingActivity.class).show();
		} else {
			String url = utils.getServerUrl(fragment.getActivity());
			url += "/wsbs/InteractionByMobileAction.do?method=zrrSMZCheck";
			RequestParams paramsmap = null;
			paramsmap = new RequestParams();
			paramsmap.put("json", "");
			fragment.versionDialog = utils.showProgressDialog(fragment.getActivity(), "",
					fragment.getResources().getString(R.string.prompt_message));
			HttpClientManager.getInstance().getHttpClient(fragment.getActivity()).post(url, paramsmap,
					new RealNameCallback(this));
		}
	}
}

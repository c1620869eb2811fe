/*
 * Checks the consultation form, then sends the message and query password to the server's
 * sendMessage action as one URL-encoded JSON field. It opens a progress dialog on the fragment
 * before the asynchronous post. Tab1_0_0ResponseHandler later dismisses that dialog and stores or
 * reports the result.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class Tab1_0_0SubmitClickListener implements OnClickListener {

	final NashuifuwuTab1_0_0Fragment fragment;

	Tab1_0_0SubmitClickListener(NashuifuwuTab1_0_0Fragment nashuifuwuTab1_0_0Fragment) {
		fragment = nashuifuwuTab1_0_0Fragment;
	}

	@Override
	public void onClick(View arg0) {
		// An empty message stops the submit before any request or progress dialog is made.
		if (TextUtils.isEmpty(fragment.accountEditText.getText())) {
			AppUtils.showMessage(fragment.getActivity(),
					"您的留言不可以为空");
			return;
		}
		if (TextUtils.isEmpty(fragment.passwordEditText.getText())) {
			AppUtils.showMessage(fragment.getActivity(),
					"查询密码不可以为空");
			fragment.passwordEditText.requestFocus();
			return;
		}
		String servletPath = fragment.utils
				.getServerPath(fragment.getActivity());
		String submitURL = servletPath
				+ "/wsbs/nsfwByMobileAction.do?method=sendMessage";
		RequestParams params = new RequestParams();
		Map<String, String> input = new HashMap<String, String>();
		input.put("sendText", fragment.accountEditText.getText().toString());
		input.put("qryPassword", fragment.passwordEditText.getText().toString());
		// URLEncoder.encode(String) uses the platform default charset, so how non-ASCII message
		// text is encoded depends on the device.
		params.put("json",
				URLEncoder.encode(org.json.simple.JSONValue.toJSONString(input)));
		// The dialog is stored on the fragment because the response handler dismisses it from
		// there.
		fragment.progressDialog = fragment.utils
				.showProgressDialog(fragment.getActivity(), "",
						fragment.getResources().getString(
								R.string.prompt_message));
		// The post runs asynchronously, and the handler gets this listener to reach the fragment.
		HttpClientManager.getInstance()
				.getHttpClient(
						fragment.getActivity().getBaseContext())
				.post(submitURL, params,
						new Tab1_0_0ResponseHandler(this));
	}
}

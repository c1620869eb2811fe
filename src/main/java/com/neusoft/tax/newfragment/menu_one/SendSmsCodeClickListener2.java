/*
 * Requests an SMS verification code for MenuOneTab3_resetFragment. It builds a JSON body with the
 * phone number from userInfo's tip and SMZ_BJ set to "1", and URL-encodes it as the json
 * parameter. It then shows a progress dialog and posts to the fsYzm action, and
 * SendSmsCodeResponseHandler2 handles the reply.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class SendSmsCodeClickListener2 implements View.OnClickListener {
	final MenuOneTab3_resetFragment fragment;

	SendSmsCodeClickListener2(MenuOneTab3_resetFragment p) {
		this.fragment = p;
	}

	@Override
	public void onClick(View v) {
		String appConfigData = new AppUtils()
				.getServerAddress(this.fragment.getActivity());
		final String url = appConfigData
				+ "/wsbs/InteractionByMobileAction.do?method=fsYzm";
		Log.i("TAX", "url：" + url);

		RequestParams params = new RequestParams();
		Map<String, String> args = new HashMap<String, String>();
		args.put("SJHM", this.fragment.userInfo.getTip());
		args.put("SMZ_BJ", "1");

		String json = org.json.simple.JSONValue.toJSONString(args);
		Log.i("TAX", "json length：" + json.length());

		// If encoding failed, the JSON would go out unencoded; UTF-8 support is required of every
		// Java platform.
		try {
			json = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("json", json);

		// Stored on the fragment before the post because SendSmsCodeResponseHandler2 dismisses it
		// on success and on failure.
		this.fragment.dialog = this.fragment.authHelper.showProgressDialog(
				this.fragment.getActivity(), "",
				this.fragment.getResources().getString(
						R.string.prompt_message));

		HttpClientManager.getInstance()
				.getHttpClient(this.fragment.getActivity().getBaseContext())
				.post(url, params, new SendSmsCodeResponseHandler2(this));
	}
}

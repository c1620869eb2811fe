/*
 * Submit handler of MenuOneTab3_resetFragment. It checks the form in a fixed order, stopping at
 * the first failure with a message and focus on the matching field. When every check passes it
 * posts the new password, the user's details and the code to the updatePssord action, and
 * ResetPasswordResponseHandler2 handles the reply.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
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

class ResetPasswordClickListener2 implements View.OnClickListener {
	final MenuOneTab3_resetFragment fragment;

	ResetPasswordClickListener2(MenuOneTab3_resetFragment p) {
		this.fragment = p;
	}

	@Override
	public void onClick(View v) {
		// While button1 still shows this label, the user is asked to get a code first; this check
		// runs before the empty-code check.
		if (this.fragment.button1.getText().equals(
				"获取校验码")) {
			AppUtils.showMessage(this.fragment.context,
					"请获取校验码 ");
			this.fragment.editText3.requestFocus();
		} else if (TextUtils.isEmpty(this.fragment.editText3
				.getText())) {
			AppUtils.showMessage(this.fragment.context,
					"验证码不可以为空");
			this.fragment.editText3.requestFocus();
		} else if (TextUtils.isEmpty(this.fragment.editText1
				.getText().toString())
				|| TextUtils.isEmpty(this.fragment.editText2
						.getText().toString())) {
			AppUtils.showMessage(this.fragment.context,
					"密码不可以为空");
			this.fragment.editText1.requestFocus();
		} else if (!this.fragment.authHelper
				.isValidPassword(this.fragment.editText1.getText()
						.toString())) {
			AppUtils.showMessage(
					this.fragment.context,
					"设置密码最短8位，必须包括大写字母、小写字母和数字！");
			this.fragment.editText1.requestFocus();
		} else if (!this.fragment.editText1
				.getText()
				.toString()
				.equals(this.fragment.editText2.getText()
						.toString())) {
			AppUtils.showMessage(this.fragment.context,
					"两次密码不一样");
			this.fragment.editText1.requestFocus();
		} else {
			String appConfigData = new AppUtils()
					.getServerAddress(this.fragment.getActivity());
			String url = appConfigData
					+ "/wsbs/InteractionByMobileAction.do?method=updatePssord";
			Log.i("TAX", "url：" + url);

			RequestParams params = new RequestParams();
			Map<String, String> args = new HashMap<String, String>();
			// ZJHM, NAME and SJHM come from userInfo's content, title and tip; PASSWORD and YZM
			// are the typed password and code.
			args.put("ZJHM", this.fragment.userInfo.getContent());
			args.put("NAME", this.fragment.userInfo.getTitle());
			args.put("PASSWORD",
					this.fragment.editText1.getText().toString());
			args.put("SJHM", this.fragment.userInfo.getTip());
			args.put("YZM",
					this.fragment.editText3.getText().toString());

			String json = org.json.simple.JSONValue.toJSONString(args);

			// UTF-8 is a charset every Java platform must support, so the catch is not expected to
			// run; if it did, the unencoded JSON would be sent.
			try {
				json = URLEncoder.encode(json, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			params.put("json", json);

			// Stored on the fragment before the post so ResetPasswordResponseHandler2 can dismiss
			// it on success or failure.
			this.fragment.dialog = this.fragment.authHelper.showProgressDialog(
					this.fragment.getActivity(), "",
					this.fragment.getResources().getString(
							R.string.prompt_message));

			HttpClientManager.getInstance().getHttpClient(
					this.fragment.getActivity().getBaseContext()).post(url,
					params, new ResetPasswordResponseHandler2(this));
		}
	}
}

/*
 * Validates the registration form of MenuOneTab1_0Fragment and posts it to the zrrZcSave action.
 * The checks run in this order: ID card, name, phone, SMS code, account, both password fields
 * non-empty, password strength, then password match. The first failure shows a toast and moves
 * focus. When all checks pass, it shows a WaitingDialog4 stored in fragment.callback and then
 * sends the form as a single URL-encoded JSON field; RegisterResponseHandler later updates that
 * dialog.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class RegisterClickListener2 implements OnClickListener {

	final MenuOneTab1_0Fragment fragment;

	RegisterClickListener2(MenuOneTab1_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (!fragment.authHelper.isValidIdCard(fragment.editText2.getText().toString())) {
			AppUtils.showMessage(this.fragment.context, "身份证不合法");
			fragment.editText2.requestFocus();
		} else if (TextUtils.isEmpty(fragment.editText1.getText())) {
			AppUtils.showMessage(this.fragment.context, "姓名不可以为空");
			fragment.editText1.requestFocus();
		} else if (!fragment.authHelper.isValidPhone(fragment.editText4.getText()
				.toString())) {
			AppUtils.showMessage(this.fragment.context, "手机号不合法");
			fragment.editText4.requestFocus();
		} else if (TextUtils.isEmpty(fragment.editText7.getText())) {
			AppUtils.showMessage(this.fragment.context, "验证码不可以为空");
			fragment.editText7.requestFocus();
		} else if (!fragment.authHelper.isValidAccount(fragment.editText3.getText()
				.toString())) {
			AppUtils.showMessage(this.fragment.context, "请输入只由由大小写字母、数字、下划线 组成的登录账号!");
			fragment.editText3.requestFocus();
		} else if (TextUtils.isEmpty(fragment.editText5.getText().toString())
				|| TextUtils
						.isEmpty(fragment.editText6.getText().toString())) {
			AppUtils.showMessage(this.fragment.context, "密码不可以为空");
			fragment.editText4.requestFocus();
		} else if (!fragment.authHelper.isStrongPassword(fragment.editText5.getText()
				.toString())) {
			AppUtils.showMessage(this.fragment.context, "登录密码强度太弱，设置密码最短8位，必须包括大写字母、小写字母和数字！");
			fragment.editText4.requestFocus();

		} else if (!fragment.editText5.getText().toString()
				.equals(fragment.editText6.getText().toString())) {
			AppUtils.showMessage(this.fragment.context, "两次密码不一样");
			fragment.editText4.requestFocus();
		} else {

			// The dialog must exist before the post, since its onCreate starts the progress loop
			// through fragment.handler and the response handler writes into its panels.
			fragment.callback = new WaitingDialog4(
					fragment, fragment.getActivity(), R.style.MyDialog);
			fragment.callback.show();
			AppUtils appUtil = new AppUtils();
			String url = appUtil.getBaseUrl(fragment.getActivity());
			url += "/wsbs/InteractionByMobileAction.do?method=zrrZcSave";

			Log.i("TAX", "url：" + url);
			RequestParams params = new RequestParams();// 构建请求参数
			Map map = new HashMap();
			map.put("XM", fragment.editText1.getText().toString());
			map.put("ZJHM", fragment.editText2.getText().toString());
			map.put("ZH", fragment.editText3.getText().toString());
			// Only editText5 is sent as MM; editText6 is used only for the match check above.
			map.put("MM", fragment.editText5.getText().toString());
			map.put("SJHM", fragment.editText4.getText().toString());
			map.put("YZM", fragment.editText7.getText().toString());
			map.put("SMZ_BJ", "0");
			// If UTF-8 encoding throws, the unencoded JSON string is sent unchanged.
			String param = org.json.simple.JSONValue.toJSONString(map);
			try {
				param = URLEncoder.encode(param, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			params.put("json", param);

			// The post is asynchronous; the handler holds this listener so it can reach the
			// fragment and dialog when the reply comes back.
			HttpClientManager.getInstance()
					.getHttpClient(fragment.getActivity().getBaseContext())
					.post(url, params, new RegisterResponseHandler(this)); // 实现http请求
		}

	}
}

/*
 * Validates the bank-card form of MenuOneTab3_0Fragment and, once every check passes, posts it to
 * the server's checkZjhmAndAcount action. The checks run in a fixed order and stop at the first
 * failure, which shows a toast and moves focus. On success it creates and shows the waiting dialog
 * before sending, because BankCardResponseHandler and ProgressHandler both reach that dialog
 * through fragment.callback. The same values are also copied into fragment.userInfo and passed to
 * the hosting MenuOneActivity through setMenuOneModel.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class BankCardSubmitListener implements OnClickListener {

	final MenuOneTab3_0Fragment fragment;

	BankCardSubmitListener(MenuOneTab3_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The order is ID card (editText2), name (editText1), phone (editText3), account
		// (editText4), then bank card (editText5); only the first failing check is reported.
		if (!fragment.authHelper
				.isValidIdCard(fragment.editText2.getText().toString())) {
			AppUtils.showMessage(this.fragment.context, "身份证不合法");
			fragment.editText2.requestFocus();
		} else if (TextUtils.isEmpty(fragment.editText1.getText())) {
			AppUtils.showMessage(this.fragment.context, "姓名不可以为空");
			fragment.editText1.requestFocus();
		} else if (!fragment.authHelper.isValidPhone(fragment.editText3
				.getText().toString())) {
			AppUtils.showMessage(this.fragment.context, "手机号不合法");
			fragment.editText4.requestFocus();
		} else if (!fragment.authHelper.isValidAccount(fragment.editText4
				.getText().toString())) {
			AppUtils.showMessage(this.fragment.context, "用户名长度不合法");
			fragment.editText3.requestFocus();
		} else if (TextUtils.isEmpty(fragment.editText5.getText().toString())) {
			AppUtils.showMessage(this.fragment.context, "银行卡号不可以为空");
			fragment.editText4.requestFocus();
		} else {

			// The dialog must be stored and shown first: its onCreate sends message 1 to the
			// fragment's handler, and the response handler later writes into its panels.
			fragment.callback = new Tab3WaitingDialog(fragment,
					fragment.getActivity(), R.style.MyDialog);
			fragment.callback.show();
			AppUtils appUtil = new AppUtils();
			String url = appUtil.getBaseUrl(fragment.getActivity());
			url += "/wsbs/InteractionByMobileAction.do?method=checkZjhmAndAcount";

			Log.i("TAX", "url：" + url);
			RequestParams params = new RequestParams();// 构建请求参数
			// Keys are the server's field names; SMZ_BJ is fixed to "1" in this flow, while the
			// registration flow sends "0".
			Map map = new HashMap();
			map.put("XM", fragment.editText1.getText()
					.toString());
			map.put("ZJHM", fragment.editText2.getText()
					.toString());
			map.put("ZH", fragment.editText4.getText()
					.toString());
			map.put("SJHM", fragment.editText3.getText()
					.toString());
			map.put("SMZ_BJ", "1");
			map.put("YHKH", fragment.editText5.getText().toString());

			// userInfo fields are reused as title = name, content = ID number, flag = account, tip
			// = phone and remark = bank card; UpdatePasswordHandler reads tip, flag and content
			// with these same meanings.
			fragment.userInfo.setTitle(fragment.editText1
					.getText().toString());

			fragment.userInfo.setContent(fragment.editText2
					.getText().toString());
			fragment.userInfo.setFlag(fragment.editText4
					.getText().toString());
			fragment.userInfo.setTip(fragment.editText3
					.getText().toString());
			fragment.userInfo.setRemark(fragment.editText5.getText()
					.toString());
			((MenuOneActivity) fragment.getActivity())
					.setMenuOneModel(fragment.userInfo);

			// The JSON is URL encoded before sending; if encoding fails, the unencoded text is
			// sent.
			String param = org.json.simple.JSONValue.toJSONString(map);
			Log.i("TAX", "json length：" + param.length());
			try {
				param = URLEncoder.encode(param, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			// The whole form travels as a single request field named json.
			params.put("json", param);

			// The post is asynchronous; the handler keeps this listener so it can reach the
			// fragment and its dialog when the reply arrives.
			HttpClientManager
					.getInstance()
					.getHttpClient(fragment.getActivity().getBaseContext())
					.post(url, params, new BankCardResponseHandler(this)); // 实现http请求
		}
	}

}

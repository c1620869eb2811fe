/*
 * Requests a verification code for the phone number held in the owner's userInfo, without checking
 * the form first. It builds the same JSON-in-one-form-field request as registration and shows a
 * progress dialog in owner.dialog. It then posts asynchronously. SendCodeResponseHandler receives
 * this listener, dismisses the dialog and starts the code timer.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/*“发送验证码”按钮的点击事件*/
class SendCodeClickListener implements View.OnClickListener {
	final MenuOneTab3_1Fragment owner;

	SendCodeClickListener(MenuOneTab3_1Fragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) { // 获取URL
		AppUtils utils = new AppUtils();
		String host = utils.getServerUrl(owner.getActivity());
		String url = host
				+ "/wsbs/InteractionByMobileAction.do?method=fsYzm";
		Log.i("TAX", "url：" + url);

		// 设置请求参数
		RequestParams params = new RequestParams();
		Map<String, Object> pmap = new HashMap<String, Object>();
		// The phone number is userInfo's tip value, not something typed on this screen.
		pmap.put("SJHM", owner.userInfo.getTip());
		pmap.put("SMZ_BJ", "1");
		String json = JSONValue.toJSONString(pmap);
		// Logs the length before URL encoding, so it counts raw JSON characters.
		Log.i("TAX", "json length：" + json.length());

		try {
			json = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		params.put("json", json);

		// Must be assigned before the post, because both response paths dismiss owner.dialog.
		owner.dialog = owner.authHelper.showProgressDialog(owner
				.getActivity(), "", owner
				.getResources().getString(R.string.prompt_message));

		// 获取HTTP
		HttpClientManager mgr = HttpClientManager.getInstance();
		mgr.getHttpClient(
				owner.getActivity().getBaseContext())
				.post(url, params,
						new SendCodeResponseHandler(this));
	}
}

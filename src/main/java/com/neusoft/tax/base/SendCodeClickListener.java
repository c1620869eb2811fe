/*
 * Posts the dialog's phone number to the server's fsYzm action as URL-encoded JSON in a "json"
 * form field. A progress dialog shows until SendCodeCallback handles the reply. Nothing is checked
 * here; clicks are blocked only while the countdown keeps the button unclickable.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

// 发送验证码按钮事件
class SendCodeClickListener implements View.OnClickListener {
	final VerifyCodeDialog dialog;

	SendCodeClickListener(final VerifyCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		AppUtils util = new AppUtils();
		String baseUrl = util.getBaseUrl((Activity) dialog.context);

		String url = baseUrl
				+ "/wsbs/InteractionByMobileAction.do?method=fsYzm";
		Log.i("", "" + url);
		RequestParams params = new RequestParams();

		Map map = new HashMap<>();
		map.put("", dialog.phoneNumber);

		String json = JSONValue.toJSONString(map);
		Log.i("", "json length：" + json.length());
		try {
			// On encoding failure the exception is only printed and the raw JSON is sent.
			json = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("json", json);
		// Kept on the dialog so the callback can dismiss it.
		dialog.progressDialog = dialog.util.showProgressDialog(
				(Activity) dialog.context, "", dialog.context.getResources()
						.getString(R.string.prompt_message));

		HttpClientManager.getInstance().getHttpClient(dialog.context)
				.post(url, params, new SendCodeCallback(this));
	}
}

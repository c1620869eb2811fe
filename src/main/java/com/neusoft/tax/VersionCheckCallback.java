/*
 * Receives the server's version reply for the welcome activity. On success it hands the JSON first
 * to saveImageUrls and then to handleVersionResponse. On failure it shows a message and posts
 * message 1000 after 2000 ms, so startup continues without an update.
 */
package com.neusoft.tax;

import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 信息返回回调方法
 */
class VersionCheckCallback extends JsonResponseHandler {

	final WelcomeActivity activity;

	VersionCheckCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", throwable.toString());
		AppUtils.showMessage(activity, "网络通讯异常,版本升级失败!");
		activity.welcomeHandler.sendEmptyMessageDelayed(1000, 2000);
	}

	// 当信息返回之后执行此方法
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		activity.saveImageUrls(response);
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "版本信息返回：" + response.toString());
		activity.handleVersionResponse(activity, response);

	}
}

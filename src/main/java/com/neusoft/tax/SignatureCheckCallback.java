/*
 * Compares the MD5 that activity.getSignatureMd5 returns for this package with the SignMD5 value
 * the server sends. A match shows a success message and moves on to the version check. A mismatch
 * shows a dialog whose button and cancel both exit the process. A network failure only shows a
 * message.
 */
package com.neusoft.tax;

import android.app.AlertDialog;
import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息返回回调方法
 */
class SignatureCheckCallback extends JsonResponseHandler {

	final WelcomeActivity activity;

	SignatureCheckCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", throwable.toString());
		AppUtils.showMessage(activity, "网络通讯异常,版本升级失败!");
	}

	// 当信息返回之后执行此方法
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String serverSignMd5 = response.getString("SignMD5");
			Log.i("TAX", "服务器签名MD5：" + serverSignMd5);
			
			String clientSignMD5 = activity.getSignatureMd5(activity
					.getPackageName());

			// Only the client value is upper-cased, so a match needs the server to send SignMD5 in
			// upper case; a server value of ab12 never equals a client value of AB12.
			if (clientSignMD5.toUpperCase().equals(serverSignMd5)) {
				AppUtils.showMessage(activity, "电子签名认证成功！");
				
				//往服务器发送检查版本请求
				activity.checkVersion();
				
			} else {
				AppUtils.showMessage(activity, "电子签名认证失败！");
				
				new AlertDialog.Builder(activity)
						.setTitle("签名验证失败！")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setMessage(
								"您的客户端电子签名验证失败，请登录湖北地税电子税务局官网下载！").setPositiveButton("确定",
								new SignatureFailExitListener(this))
						.setOnCancelListener(new SignatureCancelExitListener(this))
						.show();
				
				
			}
		} catch (JSONException e) {
			// A reply without SignMD5 throws and is only printed, so neither the version check nor
			// the exit dialog follows.
			e.printStackTrace();
		}

	}
}

/*
 * Handles the reply to the send-code request from SendCodeClickListener. Success and failure both
 * close the progress dialog, store verify flag "1" and start the dialog's countdown, so the send
 * button is locked whichever way the request ends. Success shows the parsed server message;
 * failure shows a fixed toast.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

// 发送验证码回调函数
class SendCodeCallback extends JsonResponseHandler {
	final SendCodeClickListener clickListener;

	SendCodeCallback(SendCodeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		Log.i("", "onFailure");
		Log.i("", error.toString());
		super.onFailure(error, response);

		clickListener.dialog.progressDialog.dismiss();
		AppUtils.showToast((Activity) clickListener.dialog.context, "");

		// The flag is persisted so that a reopened VerifyCodeDialog resumes the countdown in
		// onCreate.
		clickListener.dialog.util.setVerifyFlag("1", (Activity) clickListener.dialog.context);
		clickListener.dialog.countDownTimer.start();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("", "onSuccess");
		Log.i("", response.toString());

		TaxpayerBrief brief = clickListener.dialog.util.parseTaxpayer(response);
		AppUtils.showToast((Activity) clickListener.dialog.context, brief.getMessage());
		clickListener.dialog.progressDialog.dismiss();
		clickListener.dialog.util.setVerifyFlag("1", (Activity) clickListener.dialog.context);
		clickListener.dialog.countDownTimer.start();
	}
}

/*
 * Handles the reply to the code request from SendSmsCodeClickListener2. Both outcomes dismiss the
 * progress dialog, save send state "1" and start the fragment's codeTimer, so the resend countdown
 * runs even after a network failure. On success it also shows a masked notice with part of the
 * phone number, followed by the server's message.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SendSmsCodeResponseHandler2 extends JsonResponseHandler {
	final SendSmsCodeClickListener2 sender;

	SendSmsCodeResponseHandler2(SendSmsCodeClickListener2 p) {
		this.sender = p;
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", e.toString());
		super.onFailure(e, errorResponse);
		this.sender.fragment.dialog.dismiss();
		this.sender.fragment.authHelper.saveSendState("1",
				(Activity) this.sender.fragment.context);
		this.sender.fragment.codeTimer.start();
		AppUtils.showMessage(
				this.sender.fragment.context,
				"网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());
		this.sender.fragment.dialog.dismiss();
		// substring(7, 11) takes the 8th to 11th characters of userInfo's tip, so the tip must be
		// at least 11 characters long; for an 11-digit number these are its last four.
		this.sender.fragment.statusText.setText("* 验证码已经发送至"
				+ "********"
				+ "尾号是"
				+ this.sender.fragment.userInfo.getTip()
						.substring(7, 11) + "的手机上请注意查收。");
		this.sender.fragment.statusText.setVisibility(View.VISIBLE);
		this.sender.fragment.authHelper.saveSendState("1",
				(Activity) this.sender.fragment.context);
		this.sender.fragment.codeTimer.start();
		TaxpayerBrief tb = this.sender.fragment.authHelper
				.parseResult(response);
		// The server message is read from the parsed result.
		AppUtils.showMessage(this.sender.fragment
				.getActivity(),
				tb.getMessage());
	}
}

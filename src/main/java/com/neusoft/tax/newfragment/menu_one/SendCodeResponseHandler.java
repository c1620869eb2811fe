/*
 * Handles the reply to the verification-code request. Both outcomes dismiss the fragment's
 * progress dialog, save flag "1" through authHelper and start codeTimer. A failure then shows a
 * network-error toast. A success parses the JSON into a TaxpayerBrief and shows its message.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

/*“发送验证码”点击事件：异步响应处理*/
class SendCodeResponseHandler extends JsonResponseHandler {
	final SendCodeClickListener owner;

	SendCodeResponseHandler(SendCodeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		// Pass the failure message to the handler.
		Log.i("TAX", "onFailure");
		Log.i("TAX", e.toString());
		super.onFailure(e, errorResponse);

		// owner.owner is the fragment behind the click listener. Its context is cast to Activity
		// for saveFlag, so it must be an Activity.
		owner.owner.dialog.dismiss();
		owner.owner.authHelper.saveFlag("1",
				(Activity) owner.owner.context);
		// The timer starts on failure as well, the same as on the success path.
		owner.owner.codeTimer.start();
		AppUtils.showToast(owner.owner.context,
				"网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// Pass the success message to the handler.
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());

		owner.owner.dialog.dismiss();
		owner.owner.authHelper.saveFlag("1",
				(Activity) owner.owner.context);
		owner.owner.codeTimer.start();

		// 转换为纳税人信息
		TaxpayerBrief data = owner.owner.authHelper.parseTaxpayerBrief(response);
		AppUtils.showToast(owner.owner
				.getActivity(), data.getMessage());
	}
}

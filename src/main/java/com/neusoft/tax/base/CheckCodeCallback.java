/*
 * Handles the reply to the code check posted by CheckCodeClickListener, reaching the dialog's
 * context, progress dialog, parser and login listener through that listener. A parsed flag of "0"
 * reports login success; any other flag, null included, shows the server message instead.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

// 验证按钮回调函数
class CheckCodeCallback extends JsonResponseHandler {
	final CheckCodeClickListener clickListener;

	CheckCodeCallback(CheckCodeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		Log.i("", "onFailure");
		Log.i("", error.toString());
		super.onFailure(error, response);
		
		clickListener.dialog.progressDialog.dismiss();
		AppUtils.showToast((Activity) clickListener.dialog.context, "");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("", "onSuccess");
		Log.i("", response.toString());

		TaxpayerBrief brief = clickListener.dialog.util.parseTaxpayer(response);
		String result = brief.getFlag();
		if (result != null && result.equals("0")) {
			clickListener.dialog.verifiedListener.onLoginSuccess();
		} else {
			AppUtils.showToast((Activity) clickListener.dialog.context, brief.getMessage());
		}
		// Runs after either branch, so the progress dialog opened before the post is closed
		// whatever the flag.
		clickListener.dialog.progressDialog.dismiss();
	}
}

/*
 * Handles the reply to the password update posted by ResetPasswordClickListener2. Both outcomes
 * first dismiss the progress dialog that the listener stored on the fragment. A failure shows a
 * network error. A success parses the body with authHelper.parseResult and either opens
 * PasswordResetSuccessDialog or shows the server's message.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class ResetPasswordResponseHandler2 extends JsonResponseHandler {
	final ResetPasswordClickListener2 submitClick;

	ResetPasswordResponseHandler2(ResetPasswordClickListener2 p) {
		this.submitClick = p;
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", e.toString());
		super.onFailure(e, errorResponse);
		this.submitClick.fragment.dialog.dismiss();
		AppUtils.showMessage(
				this.submitClick.fragment.getActivity(),
				"网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());
		TaxpayerBrief tb = this.submitClick.fragment.authHelper
				.parseResult(response);
		this.submitClick.fragment.dialog.dismiss();
		// Success is signalled by a flag of "1"; anything else shows the message as the error.
		if ("1".equals(tb.getFlag())) {
			// The user's title becomes the dialog message and, through FortzFinishListener, the
			// stored user name.
			new PasswordResetSuccessDialog(this.submitClick.fragment,
					this.submitClick.fragment.getActivity(),
					R.style.MyDialog,
					this.submitClick.fragment.userInfo.getTitle()).show();
		} else {
			// Reached for any flag other than "1", null included, since the literal is the
			// receiver of equals.
			AppUtils.showMessage(this.submitClick.fragment
					.getActivity(),
					tb.getMessage());
		}
	}
}

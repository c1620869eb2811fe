/*
 * Handles the server reply to the bank-card check posted by BankCardSubmitListener by switching
 * the fragment's Tab3WaitingDialog between its progress, success and error panels. It reaches the
 * dialog, authHelper and handler through the listener's fragment, so the dialog must already exist
 * in fragment.callback before the request is sent. A flag of "004" shows the success panel and
 * schedules navigation. Any other flag, or a network failure, shows the error panel and a toast.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class BankCardResponseHandler extends JsonResponseHandler {

	final BankCardSubmitListener listener;

	BankCardResponseHandler(BankCardSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject response) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", throwable.toString());

		// On a transport failure only the error panel is made visible; messageView is not changed
		// here, so it shows no server text.
		listener.fragment.callback.progressLayout
				.setVisibility(View.GONE);
		listener.fragment.callback.successLayout
				.setVisibility(View.GONE);
		listener.fragment.callback.errorLayout
				.setVisibility(View.VISIBLE);


		super.onFailure(throwable, response);
		AppUtils.showMessage(listener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());

		TaxpayerBrief brief = listener.fragment.authHelper
				.parseResult(response);
		// The constant is on the left of equals, so a null flag falls into the error branch
		// instead of throwing.
		if ("004".equals(brief.getFlag())) {
			// 验证成功
			listener.fragment.callback.progressLayout
					.setVisibility(View.GONE);
			listener.fragment.callback.successLayout
					.setVisibility(View.VISIBLE);
			listener.fragment.callback.errorLayout
					.setVisibility(View.GONE);
			// The 2000 ms delay keeps the success panel on screen for two seconds before
			// ProgressHandler handles message 2, replaces the screen and dismisses the dialog.
			listener.fragment.handler.sendEmptyMessageDelayed(2, 2000);

			AppUtils.showMessage(listener.fragment.getActivity(),
					brief.getMessage());
		} else {
			// 验证失败
			listener.fragment.callback.messageView
					.setText(brief.getMessage());
			listener.fragment.callback.progressLayout
					.setVisibility(View.GONE);
			listener.fragment.callback.successLayout
					.setVisibility(View.GONE);
			listener.fragment.callback.errorLayout
					.setVisibility(View.VISIBLE);

			AppUtils.showMessage(listener.fragment.getActivity(),
					brief.getMessage());
		}

	}
}

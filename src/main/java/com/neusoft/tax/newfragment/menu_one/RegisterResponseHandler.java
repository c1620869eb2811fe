/*
 * Handles the server reply to the registration post by updating the WaitingDialog4 held in the
 * fragment's callback. Flag "1" shows the success panel and, after two seconds, sends message 2 to
 * the fragment's handler. Flags "0" and "2" are handled identically: the error panel shows the
 * server message. Any other flag leaves the dialog unchanged with its progress panel still
 * visible. A network failure closes the dialog and shows a toast instead.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class RegisterResponseHandler extends JsonResponseHandler {

	final RegisterClickListener2 clickListener;

	RegisterResponseHandler(RegisterClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject response) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", throwable.toString());
		// The dialog is dismissed after the superclass handler runs, so a transport failure never
		// shows the error panel in this flow.
		super.onFailure(throwable, response);
		// 隐藏提醒框
		clickListener.fragment.callback.dismiss();
		AppUtils.showMessage(clickListener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());

		// The parsed result carries the status code as its flag and the message text.
		TaxpayerBrief brief = clickListener.fragment.authHelper
				.parseResult(response);
		// The constant is on the left of each equals, so a null flag matches no branch and nothing
		// on screen changes.
		if ("1".equals(brief.getFlag())) {
			// 注册成功
			clickListener.fragment.callback.progressLayout
					.setVisibility(View.GONE);
			clickListener.fragment.callback.successLayout
					.setVisibility(View.VISIBLE);
			clickListener.fragment.callback.errorLayout
					.setVisibility(View.GONE);
			// The 2000 ms delay keeps the success panel visible for two seconds before the
			// fragment's handler acts on message 2.
			clickListener.fragment.handler.sendEmptyMessageDelayed(2, 2000);

			AppUtils.showMessage(clickListener.fragment.getActivity(),
					brief.getMessage());
		} else if ("0".equals(brief.getFlag())) {
			// 验证失败
			clickListener.fragment.callback.messageView
					.setText(brief.getMessage());
			clickListener.fragment.callback.progressLayout
					.setVisibility(View.GONE);
			clickListener.fragment.callback.successLayout
					.setVisibility(View.GONE);
			clickListener.fragment.callback.errorLayout
					.setVisibility(View.VISIBLE);

			AppUtils.showMessage(clickListener.fragment.getActivity(),
					brief.getMessage());
		} else if ("2".equals(brief.getFlag())) {
			// 验证失败
			clickListener.fragment.callback.messageView
					.setText(brief.getMessage());
			clickListener.fragment.callback.progressLayout
					.setVisibility(View.GONE);
			clickListener.fragment.callback.successLayout
					.setVisibility(View.GONE);
			clickListener.fragment.callback.errorLayout
					.setVisibility(View.VISIBLE);

			AppUtils.showMessage(clickListener.fragment.getActivity(),
					brief.getMessage());
		}
	}
}

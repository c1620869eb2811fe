/*
 * Handles the reply to the identity registration sent by RegisterClickListener by switching frames
 * on the fragment's WaitingDialog (validator). A "true" flag shows the success frame and asks the
 * fragment's handler to move on to the next page two seconds later. A "false" flag or a network
 * error shows the failure frame with a reason. A flag that is neither leaves the dialog in its
 * loading state.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class RegisterCallback extends JsonResponseHandler {
	final RegisterClickListener listener;

	RegisterCallback(RegisterClickListener registerClickListener) {
		this.listener = registerClickListener;
	}
	
	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", e.toString());
		super.onFailure(e, errorResponse);
		// These null checks let the failure path run even if either dialog was never created.
		if (listener.fragment.progressDialog != null) {
			listener.fragment.progressDialog.dismiss();
		}
		if (listener.fragment.validator != null) {
			listener.fragment.validator.messageView.setText("网络通讯异常,信息无法提交!");
			listener.fragment.validator.loadingFrame.setVisibility(View.GONE);
			listener.fragment.validator.successFrame.setVisibility(View.GONE);
			listener.fragment.validator.failureFrame.setVisibility(View.VISIBLE);
		}
		AppUtils.showToast(listener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());
		TaxpayerBrief obj = listener.fragment.helper.parseResult(response);
		if("true".equals(obj.getFlag())){
			listener.fragment.validator.loadingFrame.setVisibility(View.GONE);
			listener.fragment.validator.successFrame.setVisibility(View.VISIBLE);
			listener.fragment.validator.failureFrame.setVisibility(View.GONE);
			// The 2000 ms delay keeps the success frame visible before ProgressHandler's code 2
			// replaces the page.
			listener.fragment.handler.sendEmptyMessageDelayed(2, 2000);
		}else if("false".equals(obj.getFlag())){
			// On "false" the message must be a numeric status. 1 means a wrong verification code,
			// 2 means the ID number and name do not match, and 3 means the taxpayer is already
			// registered. Any other number leaves messageView's text unchanged.
			int status = Integer.parseInt(obj.getMessage());
			switch (status) {
			case 1:
				listener.fragment.validator.messageView.setText("验证码错误！");
				break;
			case 2:
				listener.fragment.validator.messageView.setText("身份证号，姓名匹配失败！");
				break;
			case 3:
				listener.fragment.validator.messageView.setText("该纳税人已经注册过！");
				break;
			default:
				break;
			}
			listener.fragment.validator.loadingFrame.setVisibility(View.GONE);
			listener.fragment.validator.successFrame.setVisibility(View.GONE);
			listener.fragment.validator.failureFrame.setVisibility(View.VISIBLE);
		}
	}
}

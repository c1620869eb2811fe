/*
 * Finishes the send-verification-code request. On success it toasts the server message from the
 * parsed TaxpayerBrief whatever its flag, and on failure it toasts a network error. Both paths
 * dismiss the fragment's progressDialog, which SendCodeListener opens before posting.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class SendCodeCallback extends JsonResponseHandler {
	final SendCodeListener listener;

	SendCodeCallback(SendCodeListener sendCodeListener) {
		this.listener = sendCodeListener;
	}
	
	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", e.toString());
		super.onFailure(e, errorResponse);
		listener.fragment.progressDialog.dismiss();
		AppUtils.showToast(listener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());
		TaxpayerBrief obj = listener.fragment.helper.parseResult(response);
		AppUtils.showToast(listener.fragment.getActivity(), obj.getMessage());
		listener.fragment.progressDialog.dismiss();
	}
}

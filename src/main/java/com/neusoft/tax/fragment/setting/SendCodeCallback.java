/*
 * Response handler for the SMS-code request. Success and failure end the same way: close the
 * progress dialog, store the code-sent flag as "1", and start the two-minute countdown. Success
 * first shows the server's parsed message, and failure shows a network-error toast.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SendCodeCallback extends JsonResponseHandler {

	final SendCodeClickListener listener;
	
	SendCodeCallback(SendCodeClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onFailure(Throwable arg0, JSONObject arg1) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", arg0.toString());
		super.onFailure(arg0, arg1);
		
		listener.fragment.progressDialog.dismiss();
		
		// The flag is stored before the timer starts, so a view recreated during the countdown
		// resumes it even after a failed request.
		listener.fragment.utils.setCodeSendFlag("1", (Activity) listener.fragment.context);
		
		listener.fragment.countDownTimer.start();
		
		AppUtils.showToast(listener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject context) {
		super.onSuccess(statusCode, headers, context);

		Log.i("TAX", "onSuccess");
		Log.i("TAX", context.toString());

		// The JSON body is turned into a TaxpayerBrief, and only its message is shown. Its flag is
		// not checked, so the countdown starts even when the server reports an error.
		TaxpayerBrief brief = listener.fragment.utils.parseResult(context);
		AppUtils.showToast(listener.fragment.getActivity(), brief.getMessage());	
		
		
		listener.fragment.progressDialog.dismiss();
		
		listener.fragment.utils.setCodeSendFlag("1", (Activity) listener.fragment.context);
		
		listener.fragment.countDownTimer.start();
		
	}

}

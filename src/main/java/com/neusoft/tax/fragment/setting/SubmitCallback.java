/*
 * Handles the reply to the real-name submit request. Failure closes the waiting dialog and shows a
 * network-error toast. Success switches the waiting dialog's frames according to the flag in the
 * parsed result.
 */
package com.neusoft.tax.fragment.setting;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SubmitCallback extends JsonResponseHandler {

	final SubmitClickListener listener;
	
	SubmitCallback(SubmitClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onFailure(Throwable arg0, JSONObject arg1) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", arg0.toString());
		super.onFailure(arg0, arg1);
		
		listener.fragment.submitDialog.dismiss();
		
		AppUtils.showToast(listener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject context) {
		super.onSuccess(statusCode, headers, context);

		Log.i("TAX", "onSuccess");
		Log.i("TAX", context.toString());

		TaxpayerBrief brief = listener.fragment.utils.parseResult(context);
		
		// Flag "1" shows the message in the third frame. This branch does not dismiss the dialog
		// or schedule a dismissal.
		if("1".equals(brief.getFlag())){
			listener.fragment.submitDialog.messageView.setText(brief.getMessage());
			
			listener.fragment.submitDialog.frameOne.setVisibility(View.GONE);
			listener.fragment.submitDialog.frameTwo.setVisibility(View.GONE);
			listener.fragment.submitDialog.frameThree.setVisibility(View.VISIBLE);	
		}else{
			listener.fragment.submitDialog.titleView.setText(brief.getMessage());
			
			listener.fragment.submitDialog.frameOne.setVisibility(View.GONE);
			listener.fragment.submitDialog.frameTwo.setVisibility(View.VISIBLE);
			listener.fragment.submitDialog.frameThree.setVisibility(View.GONE);	
			
			// Any other flag shows the message as the title in the second frame, then message 2 to
			// ProgressHandler dismisses the dialog 2 s later.
			listener.fragment.handler.sendEmptyMessageDelayed(2, 2 * 1000L);
		}
	}

}

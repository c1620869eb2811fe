/*
 * Handles the server's reply to a complaint that ComplaintSubmitListener submits, and reaches the
 * form fragment through that listener. On a "success" status it saves the returned number, query
 * password and title to the local tousu table, closes the progress dialog and shows the number and
 * password in a QueryCodeDialog. On a network failure or any other status it closes the dialog and
 * shows a toast.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.DatabaseHelper;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ComplaintSubmitCallback extends JsonResponseHandler {
	final ComplaintSubmitListener submitListener;

	ComplaintSubmitCallback(ComplaintSubmitListener submitListener) {
		this.submitListener = submitListener;
	}
	/**
	 * Network failure path: the progress dialog opened before the post must be closed here, or it
	 * would stay on screen. The toast says communication failed and the information could not be
	 * submitted.
	 */
	@Override
	public void onFailure(Throwable error, JSONObject json) {
		System.out.println("onFailure");
		System.out.println(error);
		super.onFailure(error, json);
		submitListener.fragment.progressDialog.dismiss();
		AppUtils.showToast(submitListener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		super.onSuccess(statusCode, headers, json);
		// parseSubmitResult splits the JSON body into a status and a number. Only the exact status
		// "success" counts as accepted.
		SubmitResult result=submitListener.fragment.commonHelper.parseSubmitResult(json);
		
		if ("success".equals(result.getStatus())) {
			DatabaseHelper helper=DatabaseHelper.getInstance(submitListener.fragment.getActivity());
			// The password and title are read again from the form's EditTexts at reply time. The
			// saved row is what NashuifuwuTab3_1_1Fragment later lists from tousu.
			helper.execute("insert into tousu (bianhao,mima,biaoti) values (?,?,?)", new String[] { result.getNumber(),submitListener.fragment.queryPassword.getText().toString(),submitListener.fragment.complaintTitle.getText().toString() });
			
			submitListener.fragment.progressDialog.dismiss();
			// The dialog gets the server-issued number and the password, so the user can note both
			// before the activity closes.
			new QueryCodeDialog(submitListener.fragment,submitListener.fragment.getActivity(), R.style.MyDialog,result.getNumber(),submitListener.fragment.queryPassword.getText().toString()).show();
		} else {
			// 显示提交失败信息
			submitListener.fragment.progressDialog.dismiss();
			AppUtils.showToast(submitListener.fragment.getActivity(), "提交未成功!");
		}
	}
}

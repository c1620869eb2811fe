/*
 * Processes the server's reply to a report submission. On a success status it stores the returned
 * number, with the password and title taken from the still-open form, in the jubao table. It then
 * shows a ReportSuccessDialog with that number and password. Any other status, or a network
 * failure, dismisses the progress dialog and shows a not-submitted toast.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.app.Dialog;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.DatabaseHelper;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 举报信息提交返回信息处理
 * 
 */
class ReportSubmitHandler extends JsonResponseHandler {
	
	final ReportSubmitClickListener reportListener;

	ReportSubmitHandler(ReportSubmitClickListener reportListener) {
		super();
		this.reportListener=reportListener;
	}

	@Override
	public void onFailure(Throwable arg0, JSONObject arg1) {
		System.out.println("onFailure");
		System.out.println(arg0);
		super.onFailure(arg0, arg1);
		this.reportListener.fragment.progressDialog.dismiss();
		AppUtils.showToast(this.reportListener.fragment.getActivity(), "提交未成功!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		
		SubmitResult result=this.reportListener.fragment.utils.parseSubmitResult(response);
		 
		if("success".equals(result.getStatus())){
			// Password and title are reread from the form fields when the reply arrives, so any
			// edits made while the request was pending are what gets stored.
			DatabaseHelper
			.getInstance(this.reportListener.fragment.getActivity())
			.execSQL(
					"insert into jubao (bianhao,mima,biaoti) values (?,?,?)",
					new String[] { result.getNumber(),this.reportListener.fragment.editText9.getText().toString(),this.reportListener.fragment.editText7.getText().toString()});

			// The progress dialog is closed before the result dialog appears, so the two never
			// stack.
			this.reportListener.fragment.progressDialog.dismiss();
			Dialog dialog=new ReportSuccessDialog(this.reportListener.fragment,this.reportListener.fragment.getActivity(), R.style.MyDialog, result.getNumber(), this.reportListener.fragment.editText9.getText().toString());
		    dialog.show();
		}else{
			this.reportListener.fragment.progressDialog.dismiss();
			AppUtils.showToast(this.reportListener.fragment.getActivity(), "提交未成功!");
		}
	}
}

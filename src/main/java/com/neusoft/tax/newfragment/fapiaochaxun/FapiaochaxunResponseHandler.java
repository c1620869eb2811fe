/*
 * Shows the plain-JSON reply to the invoice query posted by Fapiaochaxun1_0Fragment. Each callback
 * first dismisses the progress dialog the fragment opened. onFailure reports through toasts, and
 * onSuccess parses the body and writes either the server's message or its info text into the
 * result TextView.
 */
package com.neusoft.tax.newfragment.fapiaochaxun;

import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.base.AppUtils;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class FapiaochaxunResponseHandler extends AsyncHttpResponseHandler {
	
	private final Dialog progressDialog;
	final Fapiaochaxun1_0Fragment fragment;
	private final TextView resultView;

	FapiaochaxunResponseHandler(
			Fapiaochaxun1_0Fragment fragment, Dialog progressDialog,TextView resultView) {
		super();
		this.fragment = fragment;
		this.progressDialog = progressDialog;
		this.resultView = resultView;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
		progressDialog.dismiss();
		System.out.println(statusCode + ":" + e.getMessage());
		AppUtils.showToast(fragment.getActivity(), "服务请求错误!");
		Toast.makeText(fragment.getActivity(),
				"网络请求异常!", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		progressDialog.dismiss();
			try {
					String responsej = new String(response, "UTF-8");
					Log.i("TAX", "Fapiaofangweiresponse:" + responsej);
					// A body that is not a JSON object, or a non-string "info", "flag" or
					// "message", throws and ends in the parse-error toast.
					JSONObject reply = (JSONObject) JSONValue.parse(responsej);
					String info =(String) reply.get("info");
					String flag =(String)reply.get("flag");
					
					String message = (String) reply.get("message");
					// Only the exact flag "fail" shows the message; any other flag, including a
					// missing one, shows info.
					if("fail".equals(flag))
					{
					  
					resultView.setText(message);
					}else
					{
					  resultView.setText(info);
					}
				
			} catch (Exception e) {
				AppUtils.showToast(
						fragment.getActivity(),
						"解析服务器数据错误!");
				e.printStackTrace();
			}
	}
	 

}

/*
 * Receives the server's answer to the submission and moves to page four. The JSON body's "flag"
 * picks the result text: "success" stores a fixed message, anything else stores the server's
 * "message". In both cases the shared jmsSqInfo goes as an argument to a new
 * SheshuishenqingJms4Fragment that replaces the Tab1Content container. If the request fails, or
 * the body cannot be read or parsed, only a prompt is shown and the page stays.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

	/**
	 * 减免申请提交请求响应Handler
	 * */
	class JmsSubmitResponseHandler extends AsyncHttpResponseHandler {
		
		final JmsSubmitClickListener clickListener;
		private final Dialog dialog;
		
		JmsSubmitResponseHandler(JmsSubmitClickListener clickListener,Dialog dialog){
			this.clickListener = clickListener;
			this.dialog = dialog;
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			// The error is logged with the status code, and the loading dialog is dismissed
			// here.
			Log.i("SheshuishenqingJms3Fragment",statusCode+":"+error.getMessage());
			dialog.dismiss();
			
			AppUtils.showMessage(clickListener.fragment.getActivity(), "网络请求异常!");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			try {
				String responseString = new String(response,"UTF-8");
				Log.i("SheshuishenqingJms3Fragment",responseString);
				
				JSONObject jsonObj = (JSONObject) JSONValue.parse(responseString);
				//如果提交成功，显示页面4
				if("success".equals((String)jsonObj.get("flag"))){
					clickListener.fragment.jmsSqInfo.setResult("申请已提交!");
				}else{//如果提交失败，记录提交失败的原因
					//保存服务器返回的message字段的文字信息
					String message = (String)jsonObj.get("message");
					clickListener.fragment.jmsSqInfo.setResult(message);
				}
				
				//显示页面4
				Bundle args = new Bundle();
				args.putSerializable("jmsSqInfo", clickListener.fragment.jmsSqInfo);
				
				SheshuishenqingJms4Fragment fragmentJms4 = new SheshuishenqingJms4Fragment();
				fragmentJms4.setArguments(args);
				
				FragmentTransaction transaction = clickListener.fragment.getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.Tab1Content, fragmentJms4);
				transaction.commit();
			} catch (Exception e) {
				e.printStackTrace();
				
				AppUtils.showMessage(clickListener.fragment.getActivity(), "解析服务器数据错误!");
			}
			
			// Runs after both the success path and the catch, so the loading dialog closes
			// whatever the body held.
			dialog.dismiss();
		}
		
	}

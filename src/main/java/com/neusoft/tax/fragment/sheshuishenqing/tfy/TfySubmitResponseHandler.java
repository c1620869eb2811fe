/*
 * Turns the server's reply to the Tfy submission into the result page. A JSON "flag" equal to
 * "succ" shows a fixed confirmation and any other flag shows the server's "message". Both cases
 * replace Tab1Content with a new SheshuishenqingTfy1Fragment carrying that text. A failed request
 * or an unreadable body only shows a prompt, and onFinish, which the library calls after success
 * or failure, dismisses the loading dialog.
 */
package com.neusoft.tax.fragment.sheshuishenqing.tfy;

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
	 * 请求响应Handler
	 * */
	class TfySubmitResponseHandler extends AsyncHttpResponseHandler {
		
		final TfySubmitClickListener clickListener;
		private final Dialog dialog;
		TfySubmitResponseHandler(TfySubmitClickListener clickListener,Dialog dialog){
			this.clickListener = clickListener;
			this.dialog = dialog;
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			// No dismiss here: onFinish below closes the dialog after this returns.
			Log.i("SheshuishenqingTfy0Fragment",statusCode+":"+error.getMessage());
			
			AppUtils.showMessage(clickListener.fragment.getActivity(), "网络请求异常!");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			try {
				String responseString = new String(response,"UTF-8");
				Log.i("SheshuishenqingTfy0Fragment",responseString);
				
				JSONObject jsonObj = (JSONObject) JSONValue.parse(responseString);
				//如果提交成功，显示页面二
				if("succ".equals((String)jsonObj.get("flag"))){
					
					//显示页面二
					Bundle args = new Bundle();
					args.putSerializable("message","申请已提交!");
					SheshuishenqingTfy1Fragment fragmentTfy1 = new SheshuishenqingTfy1Fragment();
					fragmentTfy1.setArguments(args);
					
					FragmentTransaction transaction = clickListener.fragment.getActivity().getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.Tab1Content, fragmentTfy1);
					transaction.commit();
					
				}else{//如果提交失败，在页面二显示出错误原因
					//将服务器返回的message字段的文字信息显示在用户面前
					String message = (String)jsonObj.get("message");
					
					//显示页面二
					Bundle args = new Bundle();
					args.putSerializable("message",message);
					SheshuishenqingTfy1Fragment fragmentTfy1 = new SheshuishenqingTfy1Fragment();
					fragmentTfy1.setArguments(args);
					
					FragmentTransaction transaction = clickListener.fragment.getActivity().getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.Tab1Content, fragmentTfy1);
					transaction.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
				
				AppUtils.showMessage(clickListener.fragment.getActivity(), "解析服务器数据错误!");
			}
			
			// The dialog is dismissed again in onFinish; dismissing a dialog that is no longer
			// showing has no effect.
			dialog.dismiss();
		}
		
		@Override
		public void onFinish() {
			super.onFinish();
			
			//隐藏对话框
			dialog.dismiss();
		}
		
	}

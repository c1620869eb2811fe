/*
 * Maps the feedback response code to a handler message: code 0 posts what=1, and any other value,
 * including a missing code read as -1, posts what=0.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 本地处理请求响应
 *
 */
class FeedbackResponseListener implements Response.Listener {

	final TaxchatFeedbackActivity activity;
	
	FeedbackResponseListener(TaxchatFeedbackActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object response) {
		handleFeedbackResponse((JSONObject)response);
	}
	
	
	public void handleFeedbackResponse(JSONObject jsonObject){
		Message msg=new Message();
		int code = jsonObject.optInt("code",-1);
		if (code==0) {

			msg.what=1;
		}else{

			msg.what=0;
		}
		activity.handler.sendMessage(msg);
	}
}

/*
 * Handles the response to a send by closing the progress dialog and logging the full JSON body at
 * debug level; nothing else in the activity changes, whatever the code.
 */
package com.rennolio.itaxer.activity;

import android.util.Log;

import com.android.volley.Response;
import com.rennolio.itaxer.util.DialogUtil;

import org.json.JSONObject;

/**
 * 发送反馈 响应处理
 * 
 * 
 */
class ChatOnlineLogResponseListener implements Response.Listener {

	final ChatOnlineActivity activity;

	ChatOnlineLogResponseListener(ChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		this.logResponse((JSONObject) response);
	}

	public void logResponse(JSONObject jsonObject) {
		DialogUtil.dismissDialog(activity.progressDialog);
		jsonObject.optString("code");
		Log.d("etaxtest", jsonObject.toString());
	}
}

/*
 * Handles a failed send on the online chat: the progress dialog is closed first, then the failure
 * is logged and a send-failed toast is shown. No message goes to the handler, so the list is not
 * refreshed.
 */
package com.rennolio.itaxer.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

/**
 * 发送反馈 返回错误处理
 * 
 * 
 */
class ChatOnlineErrorListener implements Response.ErrorListener {

	final ChatOnlineActivity activity;

	ChatOnlineErrorListener(ChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissDialog(activity.progressDialog);
		LogUtil.log("upload", "upload error");
		DialogUtil.showToast(activity.getApplicationContext(), "发送失败",
				Toast.LENGTH_SHORT);
	}

}

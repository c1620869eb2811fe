package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

/**
 * Posts what=0 so the handler ends its loading state, then shows the network error.
 */
class ChatHistoryErrorListener implements Response.ErrorListener {

	final ChatHistoryActivity activity;
	
	ChatHistoryErrorListener(ChatHistoryActivity activity){
		this.activity= activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Message message = new Message();
		message.what=0;
		activity.handler.sendMessage(message);
		DialogUtil.showVolleyError(activity, error);
		LogUtil.log("ysyc", "error");
		
	}

}

package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

/**
 * Ends the pull, takes back a page that did not load, posts what=0 so the handler ends its loading
 * state, then shows the network error.
 */
class ChatHistoryErrorListener implements Response.ErrorListener {

	final ChatHistoryActivity activity;
	
	ChatHistoryErrorListener(ChatHistoryActivity activity){
		this.activity= activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The pull ends, and a next page that did not come is asked for again on the next pull.
		activity.refreshListView.onRefreshComplete();
		if (activity.pageNumber > 1) {
			--activity.pageNumber;
		}
		Message message = new Message();
		message.what=0;
		activity.handler.sendMessage(message);
		DialogUtil.showVolleyError(activity, error);
		LogUtil.log("ysyc", "error");
		
	}

}

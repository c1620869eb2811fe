/*
 * On a failed feedback request, logs the error and posts what=0, so FeedbackHandler closes the
 * loading dialog and shows the failure toast instead of finishing the activity.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.LogUtil;

class FeedbackErrorListener implements Response.ErrorListener {

	final TaxchatFeedbackActivity activity;
	
	FeedbackErrorListener(TaxchatFeedbackActivity activity){
		this.activity=activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.log("ysyc", "error");
		Message msg=new Message();
		msg.what=0;
		activity.handler.sendMessage(msg);
	}

}

/*
 * On a failed TaxChatActivity request, posts what 0 to the activity's handler, which dismisses the
 * progress dialog without refreshing, then shows the error and logs it.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

class TaxChatErrorListener implements Response.ErrorListener {
	final TaxChatActivity activity;

	TaxChatErrorListener(TaxChatActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		Message msg = new Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
		DialogUtil.showError(activity.getApplicationContext(), error);
		LogUtil.error("ysyc", "error");
	}
}

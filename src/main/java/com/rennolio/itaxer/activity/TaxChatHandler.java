/*
 * Closes the progress dialog for every message and refreshes TaxChatActivity only on what 1, which
 * TaxChatListResponseListener posts after a successful parse.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.util.DialogUtil;

class TaxChatHandler extends Handler {
	final TaxChatActivity activity;

	TaxChatHandler(TaxChatActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		DialogUtil.dismissDialog(activity.progressDialog);
		if (msg.what == 1)
			activity.refreshView();
	}
}

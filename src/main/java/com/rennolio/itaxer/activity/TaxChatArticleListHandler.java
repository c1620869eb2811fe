/*
 * Finishes article and recommend loads: every message dismisses the progress dialog, what 1
 * redraws the article list and what 2 the recommend list, while 0 changes nothing else.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.util.DialogUtil;

class TaxChatArticleListHandler extends Handler {
	final TaxChatArticleListActivity activity;

	TaxChatArticleListHandler(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		DialogUtil.dismissDialog(activity.progressDialog);
		if (msg.what == 1)
			activity.updateListByType(1);
		else if (msg.what == 2) {
			activity.updateListByType(2);
		}
	}
}

/*
 * Handles account-list results on the handler's thread: the loading dialog is closed for every
 * message, and only what=1, posted after a successful parse, calls setupAdapter.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.util.DialogUtil;

class AccountListHandler extends Handler{
		final TaxchatAccountListActivity activity;
		AccountListHandler(TaxchatAccountListActivity activity){
			this.activity=activity;
		}

	@Override
	public void handleMessage(Message message) {
		DialogUtil.dismissDialog(activity.loadingDialog);
		if (message.what == 1) {

			activity.setupAdapter();
		}
	}

}

/*
 * Dismisses TaxChoiceActivity's progress dialog for every message and shows the tax lists only
 * when what is 1.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.util.DialogUtil;

class TaxChoiceHandler extends Handler{
	final TaxChoiceActivity activity;

	
	TaxChoiceHandler(TaxChoiceActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		DialogUtil.dismissDialog(activity.progressDialog);
		 if (msg.what == 1)
			activity.showTaxLists();
	}
}

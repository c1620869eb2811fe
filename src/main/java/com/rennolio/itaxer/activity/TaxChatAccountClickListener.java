/*
 * Confirms deleting one bound account in TaxChatActivity: it stores the row position in
 * accountCount, asks the activity to cancel that account by id, and hides the row's delete button.
 * TaxChatDeleteResponseListener later removes accounts at accountCount, so that index must still
 * match when the reply arrives.
 */
package com.rennolio.itaxer.activity;

import android.content.DialogInterface;

import com.rennolio.itaxer.bean.TaxchatAccountBean;

class TaxChatAccountClickListener implements android.content.DialogInterface.OnClickListener {
	final TaxChatActivity activity;

	
	private final int position;

	TaxChatAccountClickListener(TaxChatActivity activity,
			int i) {
		super();
		this.activity = activity;
		this.position = i;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.accountCount = position;
		this.activity
				.cancelAccount(((TaxchatAccountBean) this.activity.accounts
						.get(this.position)).getId());
		this.activity.listView.hideDeleteButton(this.activity.listView
				.getChildAt(this.position));
	}
}

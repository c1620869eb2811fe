/*
 * Dialog button listener holding a TaxChatActivity; its click handler changes nothing in the
 * activity.
 */
package com.rennolio.itaxer.activity;

import android.content.DialogInterface;

class TaxChatDialogListener implements android.content.DialogInterface.OnClickListener{
	final TaxChatActivity activity;

	
	TaxChatDialogListener(TaxChatActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Negative-button handler for the switch-user confirmation; it does nothing, so the alert simply
 * closes.
 */
package com.neusoft.tax.base;

import android.content.DialogInterface;

class SwitchUserCancelListener implements
		DialogInterface.OnClickListener {

	final SwitchUserClickListener parent;

	SwitchUserCancelListener(SwitchUserClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}

/*
 * Negative-button handler for the exit confirmation; it does nothing, so the alert just closes.
 */
package com.neusoft.tax.base;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	final ExitClickListener parent;

	ExitCancelListener(ExitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}

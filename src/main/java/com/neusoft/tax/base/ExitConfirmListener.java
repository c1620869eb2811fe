/*
 * Positive-button handler for the exit confirmation that hands shutdown of the app to
 * AppManager.exitApp.
 */
package com.neusoft.tax.base;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final ExitClickListener parent;

	ExitConfirmListener(ExitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
        AppManager.exitApp();
	}
}

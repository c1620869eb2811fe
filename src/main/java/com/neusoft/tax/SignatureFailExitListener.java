/*
 * Exits the process with System.exit(0) when the signature-failure dialog's confirm button is
 * pressed.
 */
package com.neusoft.tax;

import android.content.DialogInterface;
import android.util.Log;

class SignatureFailExitListener implements DialogInterface.OnClickListener {

	final SignatureCheckCallback owner;
	
	SignatureFailExitListener(SignatureCheckCallback signatureCheckCallback) {
		owner = signatureCheckCallback;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		System.exit(0);
		Log.i("TAX", "EXIT!!!!!!!!!!!!!!");
	}

}

/*
 * Ends the whole process with System.exit(0) when the signature-failure dialog is cancelled, so
 * cancelling it exits the app just as its button does.
 */
package com.neusoft.tax;

import android.content.DialogInterface;
import android.util.Log;

class SignatureCancelExitListener implements DialogInterface.OnCancelListener {

	final SignatureCheckCallback owner;
	
	SignatureCancelExitListener(SignatureCheckCallback signatureCheckCallback) {
		owner = signatureCheckCallback;
	}

	@Override
	public void onCancel(DialogInterface paramDialogInterface) {
		System.exit(0);
		Log.i("TAX", "EXIT!!!!!!!!!!!!!!");
	}

}

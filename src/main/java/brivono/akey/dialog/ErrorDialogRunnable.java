/*
 * Shows a message in the single MessageDialog held in AKeyBaseDialog.sharedDialog. It runs as a
 * posted task, so the dialog is created and updated on the handler's thread.
 */
package brivono.akey.dialog;

import brivono.akey.resource.LocalizedStrings;

class ErrorDialogRunnable implements Runnable {
	final AKeyBaseDialog owner;
	private final String message;

	ErrorDialogRunnable(AKeyBaseDialog owner, String message) {

		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {

		System.out.println("errorMsg " + this.message);
		// A new dialog is built only when none exists or the last one is hidden. Otherwise the
		// visible dialog just has its text replaced, so quick successive messages overwrite each
		// other instead of stacking up.
		if ((AKeyBaseDialog.sharedDialog == null)
				|| (!AKeyBaseDialog.sharedDialog.isShowing())) {
			AKeyBaseDialog.sharedDialog = new MessageDialog(this.owner.context);
			AKeyBaseDialog.sharedDialog.setCancelable(false);
			AKeyBaseDialog.sharedDialog.setTitle(LocalizedStrings.getString("icbc_user_tips_title"));
			AKeyBaseDialog.sharedDialog.setMessage(this.message);
			AKeyBaseDialog.sharedDialog.setPositiveButton(LocalizedStrings.getString("icbc_ok"), null);
			AKeyBaseDialog.sharedDialog.show();
		}
		AKeyBaseDialog.sharedDialog.setMessage(this.message);
	}
}

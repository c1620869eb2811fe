/*
 * Reports an SDK error for SnCallback. Errors that need user interaction are first shown in a
 * message dialog. The code and message then go to the callback if one is set; if not, the error is
 * shown in a dialog.
 */
package brivono.akey.dialog;

import brivono.provider.sdk.io.AKeyException;

class ErrorReporter implements Runnable {

	final SnCallback owner;
	private final AKeyException error;

	ErrorReporter(SnCallback owner, AKeyException error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		if (this.error.getErrorCode() == AKeyException.ERROR_USER_INTERACTION_REQUIRED) {
			this.owner.dialog.showError(this.error);
		}
		if (owner.dialog.callback != null) {
			this.owner.dialog.callback.onResult(this.error.getErrorCode(),
					this.error.getMessage());
		} else {
			this.owner.dialog.showError(this.error);
		}
	}
}

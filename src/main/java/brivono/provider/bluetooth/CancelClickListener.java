/*
 * Handles the dialog's second button and does nothing itself; the click dismisses the dialog,
 * which releases the waiter through DialogDismissListener.
 */
package brivono.provider.bluetooth;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final WaitDialogTask runnable;

	CancelClickListener(WaitDialogTask runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

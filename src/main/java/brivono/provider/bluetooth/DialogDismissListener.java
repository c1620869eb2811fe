/*
 * Wakes the thread blocked in BluetoothWaiter.waitForUser when the wait dialog is dismissed.
 */
package brivono.provider.bluetooth;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final WaitDialogTask runnable;

	DialogDismissListener(WaitDialogTask runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		synchronized (runnable.waiter.lock) {
			// notify must be called while holding the lock, and it wakes a single waiting thread.
			runnable.waiter.lock.notify();
		}
	}
}

/*
 * Runs on the main looper and shows a progress dialog with two buttons and a dismiss listener,
 * built on the waiter's context.
 */
package brivono.provider.bluetooth;

import android.app.ProgressDialog;

class WaitDialogTask implements Runnable {
	final BluetoothWaiter waiter;

	WaitDialogTask(BluetoothWaiter waiter) {
		this.waiter = waiter;
	}

	@Override
	public void run() {
		ProgressDialog dlg = new ProgressDialog(waiter.context);
		String b1Str = "";
		dlg.setButton(b1Str, new OpenSettingsListener(this));
		String b2Str = "";
		dlg.setButton2(b2Str, new CancelClickListener(this));
		// Any dismissal, by either button or by other means, releases the thread waiting in
		// BluetoothWaiter.
		dlg.setOnDismissListener(new DialogDismissListener(this));
		String msgStr = "";
		dlg.setMessage(msgStr);
		dlg.show();
	}
}

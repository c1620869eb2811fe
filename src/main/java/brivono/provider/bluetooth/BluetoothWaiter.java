/*
 * Blocks a thread until the user dismisses a wait dialog. It posts WaitDialogTask to the main
 * looper after 300 ms, then waits on lock until DialogDismissListener notifies it.
 */
package brivono.provider.bluetooth;

import android.content.Context;
import android.os.Handler;

/**
 * 蓝牙等待对象
 */
class BluetoothWaiter {
	Object lock = new Object();
	Context context;

	public BluetoothWaiter(Context context) {
		this.context = context;
	}

	public void waitForUser() {
		new Handler(context.getMainLooper()).postDelayed(
				new WaitDialogTask(this), 300);
		synchronized (lock) {
			try {
				// This returns on the first notify or on interrupt, without rechecking any
				// condition.
				lock.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}

/*
 * Polls the bonded devices once a second on the main looper and notifies the owner's listener only
 * when the found or not-found status changes.
 */
package brivono.provider.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.Set;

class BondedDeviceChecker implements Runnable {
	final BluetoothTransport owner;

	BondedDeviceChecker(BluetoothTransport owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Set<BluetoothDevice> devices = owner.adapter.getBondedDevices();
			// 0: 找到匹配的已配对设备, 1: 未找到
			int status = 1;
			for (BluetoothDevice dev : devices) {
				if (dev.getName().startsWith("")) {
					status = 0;
					break;
				}
			}
			if (status != owner.status) {
				owner.status = status;
				owner.notifyListener();
			}
			// With no listener, rescheduling stops; after an exception, polling still continues.
			if (owner.listener == null) {
				return;
			}
		} catch (Exception e) {
		}
		owner.postRecheck();
	}
}

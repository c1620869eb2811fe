/*
 * Runs on the owner's handler. It stores the adapter state in WirelessComm, which
 * enableBluetooth() checks later, and disables the adapter if it was on.
 */
package brivono.provider.comm.wireless;

import android.bluetooth.BluetoothAdapter;

class DisableAdapterTask implements Runnable {
	final WirelessComm owner;
	DisableAdapterTask(WirelessComm that) {
		owner = that;
	}

	@Override
	public void run() {
		owner.bluetoothState = owner.bluetoothAdapter.getState();
		if (owner.bluetoothState == BluetoothAdapter.STATE_ON)
			owner.bluetoothAdapter.disable();
	}
}

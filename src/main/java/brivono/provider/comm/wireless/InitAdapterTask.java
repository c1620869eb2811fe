/*
 * Posted by the WirelessComm constructor to the main looper; it fills owner.bluetoothAdapter with
 * the default adapter.
 */
package brivono.provider.comm.wireless;

import android.bluetooth.BluetoothAdapter;

class InitAdapterTask implements Runnable {

	final WirelessComm owner;

	InitAdapterTask(WirelessComm that) {
		owner = that;
	}

	@Override
	public void run() {
		owner.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}
}

/*
 * Runs on the main looper when posted by checkBondedDevices. It records the adapter state in
 * owner.state before enabling, so that disableAdapter can later turn off an adapter that was off.
 */
package brivono.provider.bluetooth;

import android.bluetooth.BluetoothAdapter;

/**
 * 打开蓝牙适配器
 */
class AdapterEnabler implements Runnable {
	final BluetoothTransport owner;

	AdapterEnabler(BluetoothTransport owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.state = owner.adapter.getState();
		if (owner.state != BluetoothAdapter.STATE_ON) {
			owner.adapter.enable();
		}
	}
}

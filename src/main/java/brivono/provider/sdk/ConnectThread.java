/*
 * Thread that builds a PinDialog as the static PinTask.deviceLink, wires a ConnectCallback to it
 * and connects with the given slot and speed.
 */
package brivono.provider.sdk;

import android.os.Looper;

import brivono.provider.dialog.PinDialog;

class ConnectThread extends Thread {

	final PinTask task;
	private final int slot;
	private final int speed;

	ConnectThread(PinTask task, int slot, int speed) {
		super();
		this.task = task;
		this.slot = slot;
		this.speed = speed;
	}

	@Override
	public void run() {
		// A Looper must exist before the dialog is built; loop() then keeps this thread serving
		// messages.
		Looper.prepare();
		PinTask.deviceLink = new PinDialog(task.context,
				SdkFactory.getProvider(task.context));
		PinTask.deviceLink.setDataCallback(new ConnectCallback(this));
		PinTask.deviceLink.connect(task.context, slot, speed);
		Looper.loop();
	}
}

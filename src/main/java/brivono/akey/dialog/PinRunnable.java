/*
 * Opens a PinDialog on the verify dialog's context. It attaches a PinResultCallback so the entered
 * PIN returns to the PinProgressCallback, and passes both values into connect.
 */
package brivono.akey.dialog;

class PinRunnable implements Runnable {
	final PinProgressCallback owner;
	private final int status;
	private final int code;

	PinRunnable(PinProgressCallback owner, int  status, int code) {

		this.owner = owner;
		this.status = status;
		this.code = code;
	}

	@Override
	public void run() {

		PinDialog pinDialog1 = new PinDialog(owner.owner.context2);
		pinDialog1.setCallback(new PinResultCallback(this));
		pinDialog1.connect(owner.owner.context2, status, code);
	}
}

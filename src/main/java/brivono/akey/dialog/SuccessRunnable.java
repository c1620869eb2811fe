/*
 * Runs on the handler thread. It decodes the result bytes with the default charset and passes them
 * to the verify dialog's callback with code 0.
 */
package brivono.akey.dialog;

class SuccessRunnable implements Runnable {
	final PinProgressCallback owner;
	private final byte[] data;

	SuccessRunnable(PinProgressCallback owner, byte[] data) {

		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {

		this.owner.owner.callback.onResult(0, new String(data));
	}
}

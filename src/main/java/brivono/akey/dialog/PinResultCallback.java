/*
 * Passes the PIN typed into a PinDialog back to the waiting PinProgressCallback. The PIN is sent
 * as default-charset bytes, or as null when none was given.
 */
package brivono.akey.dialog;

class PinResultCallback implements PinInputListener {
	final PinRunnable owner;

	PinResultCallback(PinRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onPinEntered(String pin) {

		if (pin != null) {
			owner.owner.deliverResponse(pin.getBytes());
		} else {
			owner.owner.deliverResponse(null);
		}
	}
}

/*
 * Adapts the SDK's StatusListener to AKeyBaseDialog.onStateChanged. It passes the event code on
 * and uses the error value only in a console print.
 */
package brivono.akey.dialog;

import brivono.provider.sdk.io.StatusListener;

class StateListener implements StatusListener {
	final AKeyBaseDialog owner;

	StateListener(AKeyBaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int event, int error) {

		System.out.println("state = " + event + error);
		this.owner.onStateChanged(event);
	}
}

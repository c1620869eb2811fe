package brivono.akey.dialog;

import brivono.provider.sdk.io.StatusListener;

class StateListener implements StatusListener {
	final AKeyBaseDialog owner;

	StateListener(AKeyBaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int paramInt1, int paramInt2) {

		System.out.println("state = " + paramInt1 + paramInt2);
		this.owner.onStateChanged(paramInt1);
	}
}

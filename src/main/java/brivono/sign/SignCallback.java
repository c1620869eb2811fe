/*
 * Passes the status and data from the PIN dialog flow started by SignManager.sign straight to the
 * caller's SignResultCallback. The SignManager reference is stored but not read here.
 */
package brivono.sign;

import com.ukey.api.SignResultCallback;

import brivono.akey.dialog.ResultCallback;

class SignCallback implements ResultCallback {
	final SignManager signManager;
	private final SignResultCallback listener;

	SignCallback(SignManager signManager, SignResultCallback listener) {
		this.signManager = signManager;
		this.listener = listener;
	}

	@Override
	public void onResult(int status, String data) {
		listener.onResult(status, data);
	}
}

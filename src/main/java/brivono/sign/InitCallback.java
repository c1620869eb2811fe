/*
 * Passes the code and string from the dialog flow started by SignManager.initialize straight to
 * the caller's SignResultCallback. The SignManager reference is stored but not read here.
 */
package brivono.sign;

import com.ukey.api.SignResultCallback;

import brivono.akey.dialog.ResultListener;

class InitCallback implements ResultListener {
	final SignManager signManager;
	private final SignResultCallback listener;

	InitCallback(SignManager signManager, SignResultCallback listener) {
		this.signManager = signManager;
		this.listener = listener;
	}

	@Override
	public void onResult(int code, String sn) {
		listener.onResult(code, sn);
	}
}

/*
 * Delayed check that PinVerifyDialog posts after a disconnect. If deviceConnected is still false
 * when it runs, it asks the user to connect the key and dismisses the dialog.
 */
package brivono.akey.dialog;

import brivono.akey.resource.LocalizedStrings;

class ConnectTimeoutRunnable implements Runnable {

	final PinVerifyDialog owner;

	ConnectTimeoutRunnable(PinVerifyDialog owner) {

		this.owner = owner;
	}

	@Override
	public void run() {

		if (!this.owner.deviceConnected) {
			this.owner.showMessage(LocalizedStrings
					.getString("icbc_UkeyManage_please_connect_ukey"));
			this.owner.dismiss();
		}
	}
}

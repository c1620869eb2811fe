/*
 * Delayed check that AKeyBaseDialog posts on state 1. If finished is still false when it runs, it
 * shows the connect-the-key message and dismisses the owner.
 */
package brivono.akey.dialog;

import brivono.akey.resource.LocalizedStrings;

class ConnectTimeoutTask implements Runnable {
	final AKeyBaseDialog owner;

	ConnectTimeoutTask(AKeyBaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!this.owner.finished) {
			this.owner.showMessage(LocalizedStrings
					.getString("icbc_UkeyManage_please_connect_ukey"));
			this.owner.dismiss();
		}
	}
}

/*
 * Turns media key events into WirelessComm actions. In test mode, state 1 pauses the session's
 * player and any other state resumes it. Otherwise it cancels the native operation, then stops the
 * session and re-enables Bluetooth.
 */
package brivono.provider.comm.wireless;

import brivono.provider.sdk.SdkConfig;

class MediaKeyListener implements MediaKeyCallback {

	final WirelessComm owner;

	MediaKeyListener(WirelessComm that) {
		owner = that;
	}

	@Override
	public void onKeyEvent(int state) {
		if (SdkConfig.isTestMode()) {
			if (owner.session != null) {
				AudioPlayer player = owner.session.getPlayer();
				if (player != null)
					if (state == 1)
						player.pause();
					else
						player.resume();
			}
		} else {
			owner.pause();
			owner.resume();
		}
	}
}

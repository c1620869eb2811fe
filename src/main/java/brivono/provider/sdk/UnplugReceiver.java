/*
 * Broadcast receiver that clears the static PinTask.cachedPin on any broadcast, so later reads of
 * it see null.
 */
package brivono.provider.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UnplugReceiver extends BroadcastReceiver {

	final PinTask task;

	UnplugReceiver(PinTask task2) {
		super();
		this.task = task2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PinTask.cachedPin != null) {
			PinTask.cachedPin = null;
		}
	}
}

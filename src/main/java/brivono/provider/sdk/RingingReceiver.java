/*
 * Broadcast receiver that aborts the shared PinTask device link on any broadcast; the null check
 * covers a broadcast that arrives before any link was created.
 */
package brivono.provider.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RingingReceiver extends BroadcastReceiver {

	final PinTask task;

	RingingReceiver(PinTask task2) {
		super();
		this.task = task2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PinTask.deviceLink != null) {
			PinTask.deviceLink.abort();
		}
	}
}

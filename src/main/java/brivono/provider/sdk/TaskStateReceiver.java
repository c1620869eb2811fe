/*
 * Broadcast receiver that aborts the static AKeyTask.deviceLink on every broadcast it receives,
 * whatever the intent's action.
 */
package brivono.provider.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TaskStateReceiver extends BroadcastReceiver {

	final AKeyTask task;

	TaskStateReceiver(AKeyTask task2) {
		super();
		this.task = task2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
			AKeyTask.deviceLink.abort();
	}
}

/*
 * Resets the polling alarm on any broadcast it receives. It first cancels the existing alarm and
 * then schedules PollingService again, so repeated broadcasts do not stack alarms.
 */
package com.neusoft.tax.pull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TaxBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AlarmScheduler.cancelService(context, PollingService.class,
				"com.neusoft.tax.pull.PollingService");
		// 60 * 60 is 3600 seconds, so the service starts about once an hour.
		AlarmScheduler.scheduleRepeatingService(context, 60 * 60,
				PollingService.class, "com.neusoft.tax.pull.PollingService");
	}
}

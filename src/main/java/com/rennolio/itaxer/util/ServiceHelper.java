package com.rennolio.itaxer.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts a service again and again through the alarm manager, and stops it.
 */
public class ServiceHelper {

	/**
	 * Delivers the given intent (with its extras) to the service now and then every given number of seconds.
	 */
	public static void startPollingService(Context context, int seconds, Class<?> service, String action,
			Intent intent) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The caller's intent is changed in place: its class and action are overwritten.
		intent.setClass(context, service);
		intent.setAction(action);
		// Request code 0 with the same class and action lets stopService find this intent;
		// FLAG_UPDATE_CURRENT puts the new extras on it.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Starts at once; seconds must stay at 2147483 or below so that seconds * 1000 fits in an
		// int.
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), seconds * 1000,
				pendingIntent);
	}

	/**
	 * Cancels the repeating start of the service and stops it.
	 */
	public static void stopService(Context context, Class<?> service, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, service);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The match is on class and action only; extras are not compared.
		manager.cancel(pendingIntent);
		context.stopService(intent);
	}
}

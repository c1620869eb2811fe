/*
 * Provides static helpers that start and stop a repeating alarm, which starts a given service with
 * a given action. Both helpers build the same intent (component, action) with request code 0.
 * Because of that, the PendingIntent matches and cancelService can find the alarm that
 * scheduleRepeatingService set.
 */
package com.neusoft.tax.pull;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {
	  public static void scheduleRepeatingService(Context context, 
	                                       int seconds,
	                                       Class<?> service,
	                                       String intentAction)
	  {
	    // Register for the Alarm.
	    AlarmManager manager = (AlarmManager)(context.getSystemService(Context.ALARM_SERVICE));
	    Intent intent = new Intent(context,service);
	    intent.setAction(intentAction);
	    PendingIntent pendingIntent =
	        PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    // ELAPSED_REALTIME does not wake the device, and the first trigger is immediate. The
	    // interval is seconds*1000 ms, so 3600 gives 3,600,000 ms, and int arithmetic limits
	    // seconds to about 2,147,483.
	    manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), seconds*1000, pendingIntent);
	    
	  }

	  public static void cancelService(Context context,
	                       Class<?> service,
	                       String intentAction)
	  {
	      
	    AlarmManager manager = (AlarmManager)(context.getSystemService(Context.ALARM_SERVICE));
	    Intent intent = new Intent(context,service);
	    intent.setAction(intentAction);
	    // This must match the scheduled intent exactly (same component, action and request code),
	    // or cancel finds nothing to remove.
	    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    manager.cancel(pendingIntent);
	    
	  }
}

/*
 * Runs as a service that the repeating alarm wakes. Each start spawns a PollingThread, which
 * counts starts and calls requestMessages on every fifth one. requestMessages posts the stored
 * nsrlsh value as JSON and passes the reply to PushMessageHandler, which calls showNotification.
 * The notification field is a template set up once in onCreate; its icon, ticker, defaults and
 * timestamp are copied into each notification that is built.
 */
package com.neusoft.tax.pull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PollingService extends Service {
	// Notification management
	private NotificationManager notificationManager;
	/**
	 * Holds the template that showNotification reads; requestMessages updates its when field
	 * before each request.
	 */
	private Notification notification;

	
	// Number of polls so far
	int counter = 0;
	// Initialize notification
	private void initNotification() {
		notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
		notification = new Notification();
		// Show an icon in status bar.
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "New Message";
		// Default sound
		notification.defaults |= Notification.DEFAULT_SOUND;
		// AutoCancel
	    notification.flags = Notification.FLAG_AUTO_CANCEL;
	}
	
	/**
	 * The action picks the tap target. "url" views targetContent as a URI, "open" launches
	 * WelcomeActivity, and "act" launches the component given in targetContent in flattened
	 * "package/.Class" form. Any other action falls back to WelcomeActivity.
	 */
	final void showNotification(String action,String title, String content, String targetContent) {
		Intent appIntent = null;
		Log.i("TAX","PUSH_ACTION_START_APP");
		if(action.equals("url")){
			appIntent = new Intent();
			appIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(targetContent));
		} else if(action.equals("open")) {
			appIntent = new Intent(Intent.ACTION_MAIN);
			appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
			// context rather than from an activity.
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			appIntent.setComponent(ComponentName
					.unflattenFromString("com.neusoft.tax/.WelcomeActivity"));
		} else if(action.equals("act")) {
			appIntent = new Intent(Intent.ACTION_MAIN);
			appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			appIntent.setComponent(ComponentName
					.unflattenFromString(targetContent));
		} else {
			// Default open main app
			appIntent = new Intent(Intent.ACTION_MAIN);
			appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			appIntent.setComponent(ComponentName
					.unflattenFromString("com.neusoft.tax/.WelcomeActivity"));
		}
		// FLAG_CANCEL_CURRENT with request code 0 drops any earlier PendingIntent of this kind, so
		// the new target takes effect.
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, appIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		Notification message = new Notification.Builder(this).setSmallIcon(notification.icon)
				.setTicker(notification.tickerText).setWhen(notification.when).setDefaults(notification.defaults)
				.setContentTitle(title).setContentText(content).setContentIntent(pIntent).setAutoCancel(true).build();
		// The id is always 0, so each new message replaces the previous one in the status bar
		// rather than adding another.
		notificationManager.notify(0, message);
	}
	final void requestMessages(){
		// Update time stamp
		notification.when = System.currentTimeMillis();
		AppUtils appUtils = new AppUtils();
		SharedPreferences settings = getSharedPreferences("loginMessage", Context.MODE_PRIVATE);
		// nsrlsh comes from the "loginMessage" preferences, and an empty string is logged and sent
		// when it was never stored.
		Log.i("TAX",settings.getString("nsrlsh", ""));
		Map params = new HashMap();
		params.put("nsrlsh", settings.getString("nsrlsh", ""));
		String json = JSONValue.toJSONString(params);
		try {
			// If UTF-8 encoding throws, the stack trace is printed and the raw JSON text is sent
			// instead.
			json = URLEncoder.encode(json, "utf-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
		RequestParams para = new RequestParams();
		para.put("json", json);
		HttpClientManager.getInstance().getLongTimeoutClient()
				.post(appUtils.getServerUrl(this) + "/webroot/appJiekou.json", para, new PushMessageHandler(this));
		
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service only runs when started.
		return null;
	}

	/**
	 * This runs once per service instance, before any onStart, so the template exists before any
	 * thread can use it.
	 */
	@Override
	public void onCreate() {
		// Initialize Notification
		initNotification();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		Log.i("TAX", "Service:onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Create new Thread for polling
		Thread thread = new PollingThread(this);
		thread.start();
	}
}

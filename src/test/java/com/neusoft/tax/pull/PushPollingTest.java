/*
 * Checks under Robolectric that the boot broadcast arms a repeating alarm aimed at PollingService,
 * and that polling for the taxpayer id stored in the "loginMessage" preferences posts one
 * notification whose title, text and tap target come from StubServer's reply. setUp starts
 * StubServer before each test and keeps the shadow notification manager, so every count below is
 * of notifications posted within that test. Tests wait with StubServer.idleUntil because the
 * notification appears only after the poll's request is answered, not when startCommand returns.
 */
package com.neusoft.tax.pull;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.neusoft.tax.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push polling: receiver -> hourly alarm -> PollingService -> every 5th start a request -> notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushPollingTest
{
	Context context;
	ShadowNotificationManager notifications;

	@Before
	public void setUp() throws Exception
	{
		// One application context serves StubServer, the preferences and the system services, so
		// the service reads what the test writes.
		context = RuntimeEnvironment.getApplication();
		StubServer.start(context);
		notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** Starts the service five times, as five alarms would; the fifth start polls the push host. */
	ServiceController<PollingService> poll(String nsrlsh)
	{
		// commit() finishes the write before returning, so the id is in place before the first
		// start of the service.
		context.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("nsrlsh", nsrlsh).commit();
		Intent intent = new Intent(context, PollingService.class).setAction("com.neusoft.tax.pull.PollingService");
		ServiceController<PollingService> service = Robolectric.buildService(PollingService.class, intent).create();
		for (int i = 0; i < 5; i++)
		{
			// startIds run 0 to 4 with flags 0, giving five starts of one created service.
			service.startCommand(0, i);
		}
		return service;
	}

	@Test
	public void receiverSchedulesPollingAndAPushMessageIsShown() throws Exception
	{
		new TaxBroadcastReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// 3600 * 1000 = 3,600,000 ms, one hour.
		assertEquals(3600 * 1000L, alarm.interval);
		// getSavedIntent exposes the Intent wrapped in the alarm's PendingIntent, which is what
		// the alarm would deliver.
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(PollingService.class.getName(), fired.getComponent().getClassName());

		poll("10142010000001");
		StubServer.idleUntil(() -> notifications.size() == 1);
		Notification shown = notifications.getNotification(0);
		assertEquals("申报提醒", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("本月增值税申报期截止日为15日，请及时申报。", shown.extras.getString(Notification.EXTRA_TEXT));
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals("com.neusoft.tax.WelcomeActivity", opens.getComponent().getClassName());
	}

	@Test
	public void anActivityMessageOpensItsComponentAndOtherTaxpayersGetNone() throws Exception
	{
		poll("10142010000003");
		StubServer.idleUntil(() -> notifications.size() == 1);
		Notification shown = notifications.getNotification(0);
		assertEquals("实名认证", shown.extras.getString(Notification.EXTRA_TITLE));
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals("com.neusoft.tax/.WelcomeActivity", opens.getComponent().flattenToShortString());

		// a taxpayer without messages gets no notification
		poll("10142010000002");
		// No condition can signal "nothing arrived", so the test sleeps to let the request finish.
		// It then idles the main looper so any late notification would be counted before the size
		// check.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notifications.size());
		assertEquals("实名认证", notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE));
	}
}

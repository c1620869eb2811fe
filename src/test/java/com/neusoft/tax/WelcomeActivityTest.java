/*
 * Drives the welcome activity under Robolectric against the local server that StubServer.start
 * launches in setUp, after DeviceSignature.install has run. launch() builds the activity and runs
 * the looper until an AlertDialog appears. The tests cover the signature-failure dialog, an
 * unreachable server, the version check's choice between the home screen and an update offer, the
 * choice of next screen from saved flags, and the download that ends in an installer intent. Tests
 * that edit the published appVersion entry put the original back in a finally block, so it is
 * restored even when an assertion fails.
 */
package com.neusoft.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.base.ObjectSerializer;
import com.way.locus.LoginActivity;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The splash: signature check against the stand-in, then (from the splash itself) the version check and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest
{
	/**
	 * Fetched again in setUp. Every preference read and started-activity check below goes through
	 * it.
	 */
	Application app;
	/**
	 * Base URL returned by StubServer.start. The banner URLs cached by the splash are expected to
	 * begin with it.
	 */
	String root;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		// Runs before any activity is built, because launch() expects the signature check to have
		// produced its dialog.
		DeviceSignature.install(app);
		// Starts the local server for this test and records its root.
		root = StubServer.start(app);
	}

	/** Launches the splash and waits for the signature check's answer. */
	WelcomeActivity launch() throws Exception
	{
		// Both shadows are reset, so a dialog from an earlier launch in the same test cannot
		// satisfy the wait on the next lines at once.
		ShadowAlertDialog.reset();
		ShadowDialog.reset();
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The looper and the HTTP replies run until the signature check has shown its alert.
		StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	@Test
	public void launcherRefusesTheRebuiltAppsSignature() throws Exception
	{
		// a cookie of an earlier run, and a server address left over from an earlier VPN tunnel
		HttpClientManager.getInstance().getHttpClient(app);
		HttpClientManager.getInstance().getCookieStore().addCookie(new BasicClientCookie("JSESSIONID", "old"));
		// Nothing listens on loopback port 1, so any request sent to this stored address would
		// fail. The signature dialog is still expected below.
		app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("serverUrl", "http://127.0.0.1:1")
				.commit();

		WelcomeActivity activity = launch();

		// The splash image is set even though the check fails.
		assertNotNull(((ImageView) activity.findViewById(R.id.activity_welcome_imageView1)).getDrawable());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("签名验证失败！", shadowOf(dialog).getTitle().toString());
		assertEquals("您的客户端电子签名验证失败，请登录湖北地税电子税务局官网下载！", shadowOf(dialog).getMessage().toString());
		assertEquals("电子签名认证失败！", ShadowToast.getTextOfLatestToast());
		// Passes only if no cookie valued "old" is left in the store after the launch.
		assertTrue(HttpClientManager.getInstance().getCookieStore().getCookies().stream()
				.noneMatch(c -> c.getValue().equals("old")));
		// it goes no further
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Three seconds of simulated time pass first, so a delayed start of the next screen would
		// already be recorded. Null means no start was queued.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void unreachableServerOnlyShowsAMessage() throws Exception
	{
		// launch() is not used here because it waits for an alert dialog, and this test asserts
		// that none appears.
		app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("directAddress", "127.0.0.1:1")
				.commit();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Waits for the toast reporting that the version upgrade failed on a network error.
		StubServer.idleUntil(() -> "网络通讯异常,版本升级失败!".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void currentVersionGoesOnToHomeAndCachesTheBanners() throws Exception
	{
		WelcomeActivity activity = launch();
		// The version check is started directly, after the dialog that launch() waited for.
		activity.checkVersion();
		// The banner list stored under "imagurlelist" in the "test" preferences shows that the
		// version reply was handled.
		StubServer.idleUntil(() -> app.getSharedPreferences("test", Context.MODE_PRIVATE).contains("imagurlelist"));
		// Five simulated seconds let the delayed move to the home screen take place.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// The preference holds a serialized string. ObjectSerializer turns it back into the list
		// of banner URLs.
		List<?> urls = (List<?>) ObjectSerializer.deserialize(
				app.getSharedPreferences("test", Context.MODE_PRIVATE).getString("imagurlelist", ""));
		assertEquals(root + "/banner/1.png", urls.get(0));
		// Three banners in all, the first at root plus "/banner/1.png".
		assertEquals(3, urls.size());
	}

	@Test
	public void nextScreenFollowsTheGuideAndGestureSettings() throws Exception
	{
		WelcomeActivity activity = launch();
		// With the gesture flag set, the next screen is LoginActivity.
		app.getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).edit().putBoolean("SET_FLAG", true).commit();
		activity.chooseNextScreen();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		activity = launch();
		// The gesture flag from the first half is still true. With both flags set the guide wins:
		// ViewPagerActivity opens, carrying set_flag=true.
		app.getSharedPreferences("GUIDE", Context.MODE_PRIVATE).edit().putBoolean("GUIDE_SET_FLAG", true).commit();
		activity.chooseNextScreen();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(ViewPagerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("set_flag", false));
	}

	/** Publishes a newer version for the test's duration. */
	Dialog updateDialog(WelcomeActivity activity, String forced) throws Exception
	{
		// The published map is copied, so the original object stays unchanged for the caller to
		// put back.
		@SuppressWarnings("unchecked")
		Map<String, Object> published = new LinkedHashMap<String, Object>(
				(Map<String, Object>) StubServer.server().data.get("appVersion"));
		// Version code "2" is newer than the installed one. isConstraint is "0" for an optional
		// update and "1" for a forced one.
		published.put("versionCode", "2");
		published.put("versionName", "2.0");
		published.put("isConstraint", forced);
		StubServer.server().data.put("appVersion", published);
		activity.checkVersion();
		// Waits until the latest dialog is the update offer rather than the earlier alert.
		StubServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateMessageDialog);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void newerVersionOffersTheUpdateAndItCanBeSkippedUnlessForced() throws Exception
	{
		// Kept so the finally block can restore the original entry.
		Object published = StubServer.server().data.get("appVersion");
		try
		{
			WelcomeActivity activity = launch();
			// Not forced: cancelling still leads to NewMainActivity after the delay.
			Dialog dialog = updateDialog(activity, "0");
			assertEquals("版本：2.0", ((TextView) dialog.findViewById(R.id.update_message_versionName)).getText().toString());
			dialog.findViewById(R.id.update_message_cancel).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			assertEquals(NewMainActivity.class.getName(),
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());

			activity = launch();
			// Forced: cancelling finishes the splash, and nothing is started even after five
			// seconds.
			dialog = updateDialog(activity, "1");
			dialog.findViewById(R.id.update_message_cancel).performClick();
			assertTrue(activity.isFinishing());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			assertNull(shadowOf(app).getNextStartedActivity());
		}
		finally
		{
			StubServer.server().data.put("appVersion", published);
		}
	}

	@Test
	public void updateDownloadsThePackageAndOpensTheInstaller() throws Exception
	{
		// Kept so the finally block can restore the original entry.
		Object published = StubServer.server().data.get("appVersion");
		try
		{
			WelcomeActivity activity = launch();
			updateDialog(activity, "1").findViewById(R.id.update_message_update).performClick();
			// peek leaves the intent queued, so the next line can take it.
			StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

			Intent installer = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, installer.getAction());
			assertEquals("application/vnd.android.package-archive", installer.getType());
			// The installer must point at this file on external storage. A non-zero length shows
			// that the download wrote bytes.
			File apk = new File(Environment.getExternalStorageDirectory(), "hbdsonline_android.apk");
			assertEquals(apk.getPath(), installer.getData().getPath());
			assertTrue(apk.length() > 0);
			// After the download the completion alert is showing and the progress dialog is
			// closed.
			assertEquals("下载完成！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertFalse(activity.progressDialog.isShowing());
		}
		finally
		{
			StubServer.server().data.put("appVersion", published);
		}
	}
}

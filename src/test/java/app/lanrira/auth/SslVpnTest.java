/*
 * Drives LanriRaClient through the app's own screens against StubServer's gateway. The Settings
 * VPN switch, and WelcomeActivity started with VPN enabled, each bring the tunnel up. Each then
 * points the app's server URL at the local port that the tunnel program reported for the first
 * resource. setUp saves the gateway URL's host and port and a VPN password through AppUtils and
 * the setting preferences before any activity is built. tearDown calls stop() on the shared
 * singleton so a tunnel or session from one test does not carry into the next. Two tests log
 * another client in over HTTP first, so the app meets a session held elsewhere.
 */
package app.lanrira.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.neusoft.tax.DeviceSignature;
import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.SettingActivity;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.WelcomeActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.custom.WiperSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SSL-VPN client (LanriRaClient): the Settings switch and the start's VPN mode log in to the stand-in gateway,
 * and the app's server address becomes the local port of the tunnel program's resource.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class SslVpnTest
{
	Context context;
	String root;
	AppUtils utils = new AppUtils();

	@Before
	public void setUp() throws Exception
	{
		context = RuntimeEnvironment.getApplication();
		// root is the server URL used without the tunnel; after a failed login or switching off,
		// getServerUrl must equal it again.
		root = StubServer.start(context);
		URL server = new URL(StubServer.gateway());
		utils.saveEmail(server.getHost(), context);
		utils.saveMobileNo(String.valueOf(server.getPort()), context);
		utils.saveBankCardNo("127.0.0.1", context);
		// Read when the VPN starts; the wrong-password test overwrites it before building its
		// activity.
		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("vpnPassword", "Vpn12345").commit();
	}

	@After
	public void tearDown()
	{
		// getInstance returns one client for the whole process, so stop() closes its status socket
		// and program link and, while a ticket is held, starts VpnRestartThread before the next
		// test.
		LanriRaClient.getInstance().stop();
	}

	// The down is at x=2; an up at x=90 slides the switch on, and an up at x=2 slides it off.
	static void slide(WiperSwitch wiper, boolean on)
	{
		long now = SystemClock.uptimeMillis();
		wiper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
		wiper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, on ? 90 : 2, 2, 0));
		// Idled so whatever the switch posted to the main looper has run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// A bare GET returning the body as UTF-8; a port with nothing listening throws IOException,
	// which the switch-off test waits for.
	static String get(String url) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
		{
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString("UTF-8");
	}

	@Test
	public void settingsSwitchBringsTheTunnelUpAndDown() throws Exception
	{
		Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		final WiperSwitch vpn = (WiperSwitch) activity.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch3);
		assertEquals("127.0.0.1",
				((EditText) activity.findViewById(R.id.fragment_setting_tab1_0_editText6)).getText().toString());

		slide(vpn, true);
		// Login, resource fetch and the tunnel program run on other threads, so the test polls the
		// latest toast instead of idling once.
		StubServer.idleUntil(() -> "VPN库消息通知：VPN隧道建立成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(vpn.getChecked());
		assertTrue(utils.isVpnEnabled(context));
		// reslocalport exists only after the tunnel program has sent "res 0 <port>" to the status
		// socket; index 0 is the first resource that fetchResources stored.
		String port = LanriRaClient.getInstance().getResourceList().get(0).get("reslocalport");
		String tunnel = "http://127.0.0.1:" + port;
		assertEquals(tunnel, utils.getServerUrl(context));
		// If the tunnel URL equalled root, the GET below would reach the server directly and prove
		// nothing about the tunnel.
		assertNotEquals(root, tunnel);
		// the tunnel's local port reaches the stand-in server
		assertEquals("{\"flag\":\"false\"}", get(utils.getServerUrl(context) + "/webroot/appJiekou.json"));
		// the copy of the gateway's result file stays in the client's own directory
		assertTrue(new File(VpnConfig.getInstance().getWorkDir() + "/lanrira/retfile").exists());
		assertFalse(new File("/mnt/sdcard/lanrira/retfile").exists());

		// Sliding off restores root at once, while the tunnel program ends on its own thread,
		// hence the loop below.
		slide(vpn, false);
		assertEquals(root, utils.getServerUrl(context));
		assertFalse(utils.isVpnEnabled(context));
		// the tunnel program has ended
		long end = System.currentTimeMillis() + 5000;
		// Retries every 100 ms until a GET to the old tunnel port fails; if the port still answers
		// after five seconds, the test fails.
		while (true)
		{
			try
			{
				get(tunnel + "/webroot/appJiekou.json");
			}
			catch (IOException e)
			{
				break;
			}
			if (System.currentTimeMillis() > end)
			{
				fail("tunnel still open");
			}
			Thread.sleep(100);
		}
	}

	@Test
	public void wrongPasswordShowsTheGatewaysErrorAndTurnsTheSwitchOff() throws Exception
	{
		// Set before the activity is built so the login sends this password; the gateway's 40001
		// must come back as a toast with the switch off and root kept.
		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("vpnPassword", "wrong").commit();
		Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		final WiperSwitch vpn = (WiperSwitch) activity.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch3);
		slide(vpn, true);
		StubServer.idleUntil(() -> "VPN库消息通知：错误码为40001".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(vpn.getChecked());
		assertFalse(utils.isVpnEnabled(context));
		assertEquals(root, utils.getServerUrl(context));
	}

	/** At start, a session of the same user on another device is ended (error 10 -> kickOtherUser). */
	@Test
	public void startInVpnModeEndsTheOtherSessionAndUsesTheTunnel() throws Exception
	{
		// A second client logs the same user in directly on the gateway's login form, so the app's
		// own login finds the user logged in elsewhere.
		HttpURLConnection other = (HttpURLConnection) new URL(StubServer.gateway() + "/svpn/login").openConnection();
		other.setDoOutput(true);
		OutputStream out = other.getOutputStream();
		out.write("user=&password=Vpn12345&client=other-device".getBytes("UTF-8"));
		out.close();
		assertTrue(new String(other.getInputStream().readAllBytes(), "UTF-8").contains("\"ret\":0"));

		utils.setVpnEnabled(true, context);
		// Installed before WelcomeActivity starts, together with the VPN flag set above, so that
		// the app connects while starting up.
		DeviceSignature.install(context);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		StubServer.idleUntil(() -> "VPN库消息通知：VPN隧道建立成功".equals(ShadowToast.getTextOfLatestToast()));
		String port = LanriRaClient.getInstance().getResourceList().get(0).get("reslocalport");
		assertEquals("http://127.0.0.1:" + port, utils.getServerUrl(context));
		assertEquals("{\"flag\":\"false\"}", get(utils.getServerUrl(context) + "/webroot/appJiekou.json"));
	}

	/** A start after another device took the session over (status check 40077 -> kickOtherUser) logs in again. */
	@Test
	public void startAfterTheSessionWasTakenElsewhereLogsInAgain() throws Exception
	{
		Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		slide((WiperSwitch) activity.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch3), true);
		StubServer.idleUntil(() -> "VPN库消息通知：VPN隧道建立成功".equals(ShadowToast.getTextOfLatestToast()));
		HttpURLConnection other = (HttpURLConnection) new URL(StubServer.gateway() + "/svpn/login").openConnection();
		other.setDoOutput(true);
		OutputStream out = other.getOutputStream();
		// force=1 takes the session from the app's client, so the app's status check on the next
		// start gets a non-zero ret and checkLoginStatus drops the ticket.
		out.write("user=&password=Vpn12345&client=other-device&force=1".getBytes("UTF-8"));
		out.close();
		assertTrue(new String(other.getInputStream().readAllBytes(), "UTF-8").contains("\"ret\":0"));

		// Cleared so that the wait below needs a new tunnel-up toast, not the one left from the
		// first start.
		ShadowToast.reset();
		DeviceSignature.install(context);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		StubServer.idleUntil(() -> "VPN库消息通知：VPN隧道建立成功".equals(ShadowToast.getTextOfLatestToast()));
		String port = LanriRaClient.getInstance().getResourceList().get(0).get("reslocalport");
		assertEquals("http://127.0.0.1:" + port, utils.getServerUrl(context));
	}
}

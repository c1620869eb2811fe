/*
 * Robolectric tests that build a bare BaseActivity against a local StubServer and drive its title
 * bar. The home and settings buttons start their activities, and the title shows either a login
 * link or the stored user name. The user name leads through a logout dialog and confirmations that
 * clear the stored login and end the server session. setUp gives each test a fresh server root,
 * and logIn is called before screen() so the built activity already sees the logged-in
 * preferences. The last test checks that AppManager stops holding an activity once it is
 * destroyed.
 */
package com.neusoft.tax.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.SettingActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.StubServer;

import java.lang.reflect.Field;
import java.util.Map;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TaxServer;

/** The title bar of every screen: home, login or the user's name (logout dialog), settings. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest
{
	/**
	 * Application whose shared preferences the tests write and read, and whose shadow records the
	 * activities started.
	 */
	Application app;
	/**
	 * Base URL returned by StubServer.start, prefixed to request paths such as "/generate".
	 */
	String root;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		root = StubServer.start(app);
	}

	/**
	 * Runs the full setup lifecycle (create, start, resume), so the title bar views exist and
	 * reflect the preferences stored at that moment.
	 */
	BaseActivity screen()
	{
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * Marks the user as logged in by writing flag "true" and a user name into "loginMessage";
	 * commit writes synchronously, so a screen built right after sees the values.
	 */
	void logIn()
	{
		app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("flag", "true")
				.putString("userName", "张三").putString("swzclsh", "zhangsan01").commit();
	}

	@Test
	public void homeAndSettingsButtonsOpenTheirScreens()
	{
		BaseActivity activity = screen();
		// imageButton3 is the settings button; getNextStartedActivity removes the intent it
		// returns, so the next check sees only the home intent.
		activity.findViewById(R.id.imageButton3).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.imageButton1).performClick();
		assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Going home also finishes the current screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loggedOutTheTitleOffersTheLogin()
	{
		BaseActivity activity = screen();
		TextView title = (TextView) activity.findViewById(R.id.textView2);
		// With no stored login, the title text is the login prompt and imageButton2 stays visible.
		assertEquals("登录", title.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButton2).getVisibility());
		title.performClick();
		// Tapping the title in this state shows a LoginDialog, not the logout one.
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
	}

	@Test
	public void userNameOpensTheLogoutDialogAndSwitchUserLogsOut() throws Exception
	{
		logIn();
		// the app's HTTP session on the server, here holding a captcha
		HttpClientManager.getInstance().getHttpClient(app);
		// Clearing the store first means the wait below can only end on the cookie set by this
		// request's response.
		HttpClientManager.getInstance().getCookieStore().clear();
		// Both handlers are empty because the test needs only the request's side effects: a
		// session cookie in the store and a captcha in that server session.
		HttpClientManager.getInstance().getHttpClient(app).get(root + "/generate", new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body)
			{
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error)
			{
			}
		});
		// idleUntil keeps running the loopers until the condition holds, here until the session
		// cookie has arrived.
		StubServer.idleUntil(() -> !HttpClientManager.getInstance().getCookieStore().getCookies().isEmpty());
		// The first cookie's value is the server's session id; the map returned is the live
		// session object, so later changes on the server show up in it.
		Map<String, Object> serverSession = serverSession(HttpClientManager.getInstance().getCookieStore().getCookies().get(0).getValue());
		assertTrue(serverSession.containsKey("captcha"));
		BaseActivity activity = screen();
		TextView title = (TextView) activity.findViewById(R.id.textView2);
		assertEquals("张三", title.getText().toString());
		// Once logged in, the title shows the user name and imageButton2 is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.imageButton2).getVisibility());

		title.performClick();
		LogoutDialog logout = (LogoutDialog) ShadowDialog.getLatestDialog();
		// button2 on the logout dialog asks for confirmation to log out; only that prompt's title
		// is checked, and the logout dialog stays open.
		logout.findViewById(R.id.logout_dialog_button2).performClick();
		assertEquals("确认退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// button1 asks for confirmation to switch user, and confirming it triggers the logout
		// checked below.
		logout.findViewById(R.id.logout_dialog_button1).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认切换用户吗？", shadowOf(confirm).getTitle().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted main-thread work, so the preferences, the started activity and finishing
		// are all in place before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		// Switching user sets flag to "false", removes userName, opens the home screen and
		// finishes this one.
		assertEquals("false", app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).getString("flag", ""));
		assertFalse(app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).contains("userName"));
		assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// the logout carried the session cookie, so that session ended on the server; then the cookies went
		StubServer.idleUntil(() -> HttpClientManager.getInstance().getCookieStore().getCookies().isEmpty());
		// serverSession is the same map fetched before the logout, so an empty map shows that the
		// server cleared that session.
		assertTrue(serverSession.isEmpty());
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> serverSession(String id) throws Exception
	{
		Field sessions = TaxServer.class.getDeclaredField("sessions");
		sessions.setAccessible(true);
		return ((Map<String, Map<String, Object>>) sessions.get(StubServer.server())).get(id);
	}

	@Test
	public void closedScreenIsNoLongerKept()
	{
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
		// AppManager.activities holds each BaseActivity once it is set up.
		assertTrue(AppManager.activities.contains(controller.get()));
		// Teardown follows lifecycle order (pause, stop, destroy); after destroy, the activity is
		// no longer held.
		controller.pause().stop().destroy();
		assertFalse(AppManager.activities.contains(controller.get()));
	}
}

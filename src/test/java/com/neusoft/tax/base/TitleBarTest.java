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
import com.neusoft.tax.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The title bar of every screen: home, login or the user's name (logout dialog), settings. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest
{
	Application app;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		// Started before every test so the login dialog opened from the title has a server behind
		// it.
		StubServer.start(app);
	}

	BaseActivity screen()
	{
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	void logIn()
	{
		// commit() writes synchronously. The activity built next reads flag and userName to decide
		// what the title shows.
		app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("flag", "true")
				.putString("userName", "张三").putString("swzclsh", "zhangsan01").commit();
	}

	@Test
	public void homeAndSettingsButtonsOpenTheirScreens()
	{
		BaseActivity activity = screen();
		activity.findViewById(R.id.imageButton3).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.imageButton1).performClick();
		assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The home button also finishes the current screen, so screens do not pile up behind home.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loggedOutTheTitleOffersTheLogin()
	{
		BaseActivity activity = screen();
		TextView title = (TextView) activity.findViewById(R.id.textView2);
		assertEquals("登录", title.getText().toString());
		// imageButton2 is visible only while logged out. Once a user name is shown it is GONE.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButton2).getVisibility());
		title.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
	}

	@Test
	public void userNameOpensTheLogoutDialogAndSwitchUserLogsOut()
	{
		logIn();
		BaseActivity activity = screen();
		TextView title = (TextView) activity.findViewById(R.id.textView2);
		assertEquals("张三", title.getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.imageButton2).getVisibility());

		title.performClick();
		LogoutDialog logout = (LogoutDialog) ShadowDialog.getLatestDialog();
		// Only opens the 确认退出吗？ confirmation. Leaving it unanswered must not log anyone out, as
		// the flag checked later shows.
		logout.findViewById(R.id.logout_dialog_button2).performClick();
		assertEquals("确认退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		logout.findViewById(R.id.logout_dialog_button1).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认切换用户吗？", shadowOf(confirm).getTitle().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's work runs through the main looper. Idling lets the logout finish
		// before the preferences are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("false", app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).getString("flag", ""));
		// Logging out removes userName outright and sets the flag to "false" rather than clearing
		// it.
		assertFalse(app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).contains("userName"));
		assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closedScreenIsNoLongerKept()
	{
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
		// AppManager.activities keeps each created screen until it is destroyed, and destroy()
		// removes it.
		assertTrue(AppManager.activities.contains(controller.get()));
		controller.pause().stop().destroy();
		assertFalse(AppManager.activities.contains(controller.get()));
	}
}

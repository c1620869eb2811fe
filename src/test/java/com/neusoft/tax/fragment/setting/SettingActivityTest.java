/*
 * Robolectric tests for SettingActivity's first tab that edit its fields and slide its switches,
 * then read the stored results back through AppUtils and shared preferences. A switch slide is
 * made from one down and one up touch event. VPN status reports are messages handed straight to
 * the fragment's versionHandler. Update checks, login, SMS codes and the real-name proof go to the
 * local StubServer, whose data map the tests read and temporarily change. open builds the activity
 * with an optional intent, idles, and returns the fragment in Tab1Content, so every test starts
 * from that fragment.
 */
package com.neusoft.tax.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.SettingActivity;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.custom.WiperSwitch;
import com.neusoft.tax.gesture.SetGesturePwdActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 设置: reached from the title bar; address fields, switches, VPN error messages, update check, real-name proof. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class SettingActivityTest
{
	// Application context whose preferences hold the settings under test.
	Context context;

	@Before
	public void startServer() throws Exception
	{
		context = RuntimeEnvironment.getApplication();
		StubServer.start(context);
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SettingTab1_0Fragment open(Intent intent)
	{
		// The intent may be null, which launches the activity without extras; idling lets the
		// first fragment be committed before it is looked up.
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().visible().get();
		idle();
		return (SettingTab1_0Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content);
	}

	static SettingTab1_0Fragment open()
	{
		return open(null);
	}

	/** Slides the switch: pressed at its left end, let go at its right end (on) or left end (off). */
	static void slide(WiperSwitch wiper, boolean on)
	{
		long now = SystemClock.uptimeMillis();
		wiper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
		wiper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, on ? 90 : 2, 2, 0));
		// Idling lets work the switch posts, such as toasts and started activities, finish before
		// the caller checks.
		idle();
	}

	@Test
	public void titleBarOpensSettingsWhoseFieldsAreSaved()
	{
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		// imageView3 on the home screen is its settings button; the intent it starts is then used
		// to open the settings activity.
		home.imageView3.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

		SettingTab1_0Fragment settings = open(next);
		// The values are read back with no save step, so each field is stored as it is typed. As
		// the getters below show, nameEdit feeds the server URL, emailEdit and mobileEdit the VPN
		// server IP and port, bankCardEdit the VPN resource IP, and taxCodeEdit and addressEdit
		// the VPN address and port.
		settings.nameEdit.setText("127.0.0.1:8080/tax");
		settings.emailEdit.setText("10.0.0.1");
		settings.mobileEdit.setText("443");
		settings.bankCardEdit.setText("10.0.0.2");
		settings.taxCodeEdit.setText("10.0.0.3");
		settings.addressEdit.setText("8443");
		AppUtils utils = new AppUtils();
		assertEquals("http://127.0.0.1:8080/tax", utils.getDefaultServerUrl(context));
		assertEquals("10.0.0.1", utils.getVpnServerIp(context));
		assertEquals("443", utils.getVpnServerPort(context));
		assertEquals("10.0.0.2", utils.getVpnResourceIp(context));
		assertEquals("10.0.0.3", utils.getVpnAddress(context));
		assertEquals("8443", utils.getVpnPort(context));

		// a second visit shows what was saved; with a VPN on, the address typed is not the direct one
		settings = open();
		// open() without an intent builds a new activity, and its fields are filled from the
		// stored values.
		assertEquals("10.0.0.3", settings.taxCodeEdit.getText().toString());
		utils.setVpnEnabled(true, context);
		settings.nameEdit.setText("192.0.2.9");
		// With the VPN enabled, text typed into nameEdit is stored under getName, while
		// getDefaultServerUrl keeps the earlier direct address.
		assertEquals("192.0.2.9", utils.getName(context));
		assertEquals("http://127.0.0.1:8080/tax", utils.getDefaultServerUrl(context));
	}

	@Test
	public void gestureAndGuideSwitchesAreKept()
	{
		SettingTab1_0Fragment settings = open();
		slide(settings.gestureSwitch, true);
		assertEquals(SetGesturePwdActivity.class.getName(),
				shadowOf(settings.getActivity()).getNextStartedActivity().getComponent().getClassName());
		// Turning the gesture switch on opens SetGesturePwdActivity and sets SET_FLAG.
		assertTrue(context.getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).getBoolean("SET_FLAG", false));
		slide(settings.gestureSwitch, false);
		// Each default passed is the opposite of the expected value, so the check fails if the key
		// was never written.
		assertFalse(context.getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).getBoolean("SET_FLAG", true));

		slide(settings.guideSwitch, true);
		assertTrue(context.getSharedPreferences("GUIDE", Context.MODE_PRIVATE).getBoolean("GUIDE_SET_FLAG", false));
		slide(settings.guideSwitch, false);
		assertFalse(context.getSharedPreferences("GUIDE", Context.MODE_PRIVATE).getBoolean("GUIDE_SET_FLAG", true));
	}

	@Test
	public void vpnSdkSwitchIsDrawnSetAndSlid()
	{
		// The SDK's own switch class is tested on its own, outside any activity.
		com.welvobex.lanrira.sdk.tool.WiperSwitch wiper = new com.welvobex.lanrira.sdk.tool.WiperSwitch(context);
		boolean[] reported = { false };
		wiper.setOnChangedListener((w, checked) -> reported[0] = checked);
		wiper.setChecked(true);
		// Drawing onto a 400 by 200 bitmap renders the switch before it is touched.
		wiper.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
		long now = SystemClock.uptimeMillis();
		wiper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Pressed at x=1 and released at x=1000, far past the bitmap's width; afterwards the
		// listener must have reported checked as true.
		wiper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1000, 1, 0));
		assertTrue(reported[0]);
	}

	@Test
	public void vpnSwitchesNeedTheirAddressesAndEachOther()
	{
		SettingTab1_0Fragment settings = open();
		// With the VPN addresses empty, the push switch names the missing fields in a toast and
		// stays off.
		slide(settings.pushSwitch, true);
		assertEquals("VPN开启时以下信息不可以为空：\nVPN服务器IP\nVPN服务器端口\nVPNIPV6访问地址",
				ShadowToast.getTextOfLatestToast());
		assertFalse(settings.pushSwitch.getChecked());

		// autoUpdateSwitch needs its own audio-card IP and the port, as its message lists.
		slide(settings.autoUpdateSwitch, true);
		assertEquals("音频VPN开启时以下信息不可以为空：\n音频卡VPN服务器IP\nVPN服务器端口", ShadowToast.getTextOfLatestToast());
		assertFalse(settings.autoUpdateSwitch.getChecked());

		// Once the VPN is enabled and its address and port are filled, the audio-card switch is
		// refused until the other VPN is turned off.
		new AppUtils().setVpnEnabled(true, context);
		settings.taxCodeEdit.setText("10.0.0.3");
		settings.addressEdit.setText("8443");
		slide(settings.autoUpdateSwitch, true);
		assertEquals("开启音频卡VPN服务前请将VPN服务器关闭", ShadowToast.getTextOfLatestToast());
	}

	/** The VPN client's error codes are shown through the string ids 0x7f0b00be + offset. */
	@Test
	public void vpnErrorCodesNameTheirOwnStrings()
	{
		SettingTab1_0Fragment settings = open();
		// For each code, the toast shows 40000 plus the code (e.g. 87 gives 40087), and the VPN
		// flag ends up off.
		int[] codes = { 5, 16, 18, 87, 90, 106, 119, 125, 130, 133, 137, 255, 17, 200 };
		for (int code : codes)
		{
			Bundle status = new Bundle();
			status.putString("vpnstatus", "1");
			status.putString("vpnerror", String.valueOf(code));
			// Calling handleMessage directly runs the handler synchronously with what 100 and the
			// bundle as obj, so the toast can be checked without idling.
			settings.versionHandler.handleMessage(Message.obtain(settings.versionHandler, 100, status));
			assertEquals("VPN库消息通知：错误码为" + (40000 + code), ShadowToast.getTextOfLatestToast());
			assertFalse(new AppUtils().isVpnEnabled(context));
		}
	}
	@Test
	public void updateCheckShowsTheVersionAndDownloadsTheNewOne() throws Exception
	{
		SettingTab1_0Fragment settings = open();
		// textView13 starts the update check; the server's published version matches the app, so
		// the dialog reports that the app is current.
		settings.getView().findViewById(R.id.textView13).performClick();
		VersionMessageDialog latest = (VersionMessageDialog) dialogShowing(VersionMessageDialog.class);
		assertEquals("您当前使用的是最新版1.0", latest.messageText.getText().toString());
		latest.okButton.performClick();

		// A copy with versionCode "2" and versionName "2.0" makes the server announce a newer
		// version; finally puts the original map back so later tests see the current version
		// again.
		Map<String, Object> published = (Map<String, Object>) StubServer.server().data.get("appVersion");
		Map<String, Object> newer = new HashMap<String, Object>(published);
		newer.put("versionCode", "2");
		newer.put("versionName", "2.0");
		StubServer.server().data.put("appVersion", newer);
		try
		{
			settings.getView().findViewById(R.id.textView13).performClick();
			UpdateDialog update = (UpdateDialog) dialogShowing(UpdateDialog.class);
			assertEquals("版本：2.0", update.versionText.getText().toString());
			update.updateButton.performClick();
			// Waits until the download finishes and the install intent has been started.
			StubServer.idleUntil(() -> shadowOf(settings.getActivity()).peekNextStartedActivity() != null);
			Intent install = shadowOf(settings.getActivity()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The install intent must point at a file that exists and is not empty, i.e. the APK
			// was downloaded.
			assertTrue(new File(install.getData().getPath()).length() > 0);
		}
		finally
		{
			StubServer.server().data.put("appVersion", published);
		}
	}

	@Test
	public void realNameIsProvedWithTheSmsCode() throws Exception
	{
		SettingTab1_0Fragment settings = open();
		// textView14 opens the real-name proof; without a login, it first shows the login dialog.
		settings.getView().findViewById(R.id.textView14).performClick();
		LoginDialog login = (LoginDialog) dialogShowing(LoginDialog.class);
		ImageView captcha = (ImageView) login.findViewById(R.id.login_dialog_yanzhengma);
		// The captcha image arrives over HTTP; the code typed below is the server's recorded
		// lastCaptcha, so the login succeeds.
		StubServer.idleUntil(() -> captcha.getDrawable() != null);
		((EditText) login.findViewById(R.id.login_dialog_editText1)).setText("zhangsan01");
		((EditText) login.findViewById(R.id.login_dialog_editText2)).setText("Zs123456");
		((EditText) login.findViewById(R.id.login_dialog_editText3))
				.setText(String.valueOf(StubServer.server().data.get("lastCaptcha")));
		login.findViewById(R.id.login_dialog_button2).performClick();
		// Login is complete once the stored login flag reads "true".
		StubServer.idleUntil(() -> "true".equals(new AppUtils().getLoginFlag(context)));

		settings.getView().findViewById(R.id.textView14).performClick();
		// Tapping again while logged in puts the real-name form into Tab1Content.
		StubServer.idleUntil(() -> settings.getActivity().getSupportFragmentManager()
				.findFragmentById(R.id.Tab1Content) instanceof MenuOneTab_ShiMingRenZheng);
		MenuOneTab_ShiMingRenZheng form = (MenuOneTab_ShiMingRenZheng) settings.getActivity()
				.getSupportFragmentManager().findFragmentById(R.id.Tab1Content);
		// The phone field is prefilled for this account with 13900000001.
		assertEquals("13900000001", form.phoneEdit.getText().toString());
		form.getView().findViewById(R.id.fragment_shimingrenzheng_button3).performClick();
		// Submitting with the bank card empty reports that field first.
		assertEquals("银行卡号不可以为空", ShadowToast.getTextOfLatestToast());

		form.sendCodeButton.performClick();
		// Waits for the SMS request to return; smsCode then reads the code the server stored for
		// this phone.
		StubServer.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("验证码已发送"));
		form.bankCardEdit.setText("6222000000000000001");
		// Chooses a code that is sure to be wrong: "111111" if the real one is "000000", otherwise
		// "000000".
		form.codeEdit.setText("000000".equals(smsCode()) ? "111111" : "000000");
		form.getView().findViewById(R.id.fragment_shimingrenzheng_button3).performClick();
		// A rejected code shows frameTwo of the submit dialog with the error as its title.
		StubServer.idleUntil(() -> form.submitDialog.frameTwo.getVisibility() == View.VISIBLE);
		assertEquals("验证码错误", form.submitDialog.titleView.getText().toString());
		form.submitDialog.dismiss();

		form.codeEdit.setText(smsCode());
		form.getView().findViewById(R.id.fragment_shimingrenzheng_button3).performClick();
		// The correct code shows frameThree with the success message.
		StubServer.idleUntil(() -> form.submitDialog.frameThree.getVisibility() == View.VISIBLE);
		assertEquals("实名制认证成功", form.submitDialog.messageView.getText().toString());
		form.submitDialog.dismiss();

		// Goes back to the settings tab; a third tap now only shows a toast saying the proof is
		// already done.
		settings.getActivity().getSupportFragmentManager().popBackStack();
		idle();
		settings.getView().findViewById(R.id.textView14).performClick();
		StubServer.idleUntil(() -> "您已经进行过实名制认证！".equals(ShadowToast.getTextOfLatestToast()));
	}

	static String smsCode()
	{
		// Reads the code the server stored under the phone number in its "smsCodes" map;
		// String.valueOf turns a missing entry into "null".
		return String.valueOf(((Map<?, ?>) StubServer.server().data.get("smsCodes")).get("13900000001"));
	}

	static Dialog dialogShowing(Class<?> type) throws Exception
	{
		// The same wait as in the other tests: the latest dialog must be of the given type and
		// showing.
		StubServer.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}
}

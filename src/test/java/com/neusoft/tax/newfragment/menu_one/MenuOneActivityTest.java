/*
 * Walks the 我的预申请 menu and its flows: quick registration, bank-card registration, the appointment
 * gate, Alipay registration and forgotten password, plus two screens fed a scanned result. Every
 * test runs against StubServer, started in startServer. Helpers open activities by replaying the
 * intent a previous activity recorded, click grid entries and buttons, and wait with
 * StubServer.idleUntil for the toasts, dialogs or preference changes that server replies cause.
 * Tests read server state directly through StubServer.server(): the SMS codes it issued, the
 * captcha it last served and its users list. They rewrite the setting preferences to change the
 * server URL or the Alipay app id. Tests that change AuthTask.account or an existing user's
 * password put them back in finally blocks.
 */
package com.neusoft.tax.newfragment.menu_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.neusoft.tax.DianzipingzhengChaxunActivity;
import com.neusoft.tax.GszmloginActivity;
import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Wsyy_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import stubserver.TaxServer;

/** 我的预申请: home → 我的预申请 → grid entry → form → the stand-in server's reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class MenuOneActivityTest
{
	Context context;
	// The base URL returned by StubServer.start, kept so serverDown(false) can point the app back
	// at it.
	String root;

	@Before
	public void startServer() throws Exception
	{
		context = RuntimeEnvironment.getApplication();
		root = StubServer.start(context);
	}

	// ---- helpers ----

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the delayed steps (2 s) run. */
	static void later()
	{
		// Advances the main looper's clock by 2100 ms, 100 ms past the delay, and runs everything
		// that falls due in between.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
	}

	/** Home → 我的预申请. */
	static MenuOneActivity openFromHome()
	{
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		home.findViewById(R.id.activity_newmain_imageView1).performClick();
		// Robolectric records started activities instead of launching them, so the recorded intent
		// is taken, checked and used to build MenuOneActivity, carrying over its extras.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MenuOneActivity.class.getName(), next.getComponent().getClassName());
		MenuOneActivity activity = Robolectric.buildActivity(MenuOneActivity.class, next).setup().visible().get();
		idle();
		return activity;
	}

	static void pick(FragmentActivity activity, int position)
	{
		GridView grid = (GridView) activity.findViewById(R.id.newfragment_menu_gridView);
		// No row view is passed; the listener receives only the position and an id equal to it.
		grid.performItemClick(null, position, position);
		idle();
	}

	static Fragment current(FragmentActivity activity)
	{
		return activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content);
	}

	// Sets the text directly, with no key events and no idle, since typing triggers no request
	// here.
	static void type(Activity activity, int id, String text)
	{
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
		idle();
	}

	static String toast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	/** Clicks and waits for a new toast (the server's reply). */
	static String clickForToast(Activity activity, int id) throws Exception
	{
		// Resetting first keeps toast() null until a new toast appears; otherwise an earlier toast
		// would end the wait at once.
		ShadowToast.reset();
		click(activity, id);
		StubServer.idleUntil(() -> toast() != null);
		return toast();
	}

	@SuppressWarnings("unchecked")
	static String smsCode(String phone)
	{
		// Returns "" when the server has no code map yet, and "null" when the map has no entry for
		// phone, because String.valueOf turns a null entry into that text. Neither value is made
		// of digits.
		Object codes = StubServer.server().data.get("smsCodes");
		return codes == null ? "" : String.valueOf(((Map<String, Object>) codes).get(phone));
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> user(String account)
	{
		// Searches the server's users list by account, returning the first match or null.
		for (Map<String, Object> user : StubServer.server().list("users"))
		{
			if (account.equals(user.get("account")))
			{
				return user;
			}
		}
		return null;
	}

	/** Points the app at a closed port (a network failure) or back at the stand-in. */
	void serverDown(boolean down)
	{
		// commit() writes synchronously, so the next click already sees the new serverUrl.
		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("serverUrl", down ? "http://127.0.0.1:1" : root).commit();
	}

	static boolean focused(Activity activity, int id)
	{
		return activity.findViewById(id).isFocused();
	}

	/** Home → 我的预申请 → login dialog → 忘记密码 → the ID check step. */
	static MenuOneActivityFortz openForgottenPassword() throws Exception
	{
		MenuOneActivity menu = openFromHome();
		// The login dialog's 忘记密码 link starts MenuOneActivityFortz, whose recorded intent is
		// replayed in the same way as in openFromHome.
		loginDialog(menu).findViewById(R.id.login_dialog_forgetPassword).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(MenuOneActivityFortz.class.getName(), next.getComponent().getClassName());
		MenuOneActivityFortz activity = Robolectric.buildActivity(MenuOneActivityFortz.class, next).setup().visible()
				.get();
		idle();
		// Grid entry 0 of this activity is the ID check step.
		pick(activity, 0);
		assertTrue(current(activity) instanceof MenuOneTab3_0Fragmentupdatepassword);
		return activity;
	}

	static String text(Dialog dialog, int id)
	{
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static boolean shown(Dialog dialog, int id)
	{
		return dialog.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** 预约排号 while logged out: the login dialog, which offers 忘记密码 too. */
	static LoginDialog loginDialog(MenuOneActivity activity) throws Exception
	{
		// lastCaptcha is cleared first, so the wait below ends only once the dialog's own captcha
		// request has reached the server; logIn then types that captcha back in.
		StubServer.server().data.remove("lastCaptcha");
		// While logged out, grid entry 2 shows the login dialog instead of the appointment page.
		pick(activity, 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof LoginDialog);
		StubServer.idleUntil(() -> StubServer.server().data.containsKey("lastCaptcha"));
		return (LoginDialog) dialog;
	}

	/** Logs in as 张三 (data/start.json) through the login dialog: the key of the encrypted queries is set. */
	void logIn() throws Exception
	{
		// The flag "true" in loginMessage is taken as the sign that the login reply was handled.
		LoginDialog dialog = loginDialog(openFromHome());
		((EditText) dialog.findViewById(R.id.login_dialog_editText1)).setText("zhangsan01");
		((EditText) dialog.findViewById(R.id.login_dialog_editText2)).setText("Zs123456");
		((EditText) dialog.findViewById(R.id.login_dialog_editText3))
				.setText(String.valueOf(StubServer.server().data.get("lastCaptcha")));
		dialog.findViewById(R.id.login_dialog_button2).performClick();
		StubServer.idleUntil(() -> "true".equals(
				context.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).getString("flag", "")));
	}

	/** The password step (MenuOneTab3_1Fragment) after a name check: code, password, 注册. */
	static Dialog setPassword(FragmentActivity activity, String phone) throws Exception
	{
		// Requests a code, fills two matching passwords and the code the server recorded for
		// phone, then expects the 注册成功 toast.
		assertTrue(current(activity) instanceof MenuOneTab3_1Fragment);
		assertTrue(clickForToast(activity, R.id.menuone_tab3_1_button1).startsWith("验证码已发送至尾号"));
		type(activity, R.id.menuone_tab3_1_editText1, "Pw123456");
		type(activity, R.id.menuone_tab3_1_editText2, "Pw123456");
		type(activity, R.id.menuone_tab3_1_editText3, smsCode(phone));
		assertEquals("注册成功", clickForToast(activity, R.id.menuone_tab3_1_button2));
		// Returns the latest dialog, whatever type the step opened, for the caller to check.
		return ShadowDialog.getLatestDialog();
	}

	// ---- jobs ----

	@Test
	public void quickRegistrationSendsTheCodeAndSavesTheAccount() throws Exception
	{
		MenuOneActivity activity = openFromHome();
		// Grid entry 0 is quick registration.
		pick(activity, 0);
		assertTrue(current(activity) instanceof MenuOneTab1_0Fragment);

		// An empty form is refused at the ID check, before anything else is checked.
		click(activity, R.id.menuone_tab1_0_button2);
		assertEquals("身份证不合法", toast());

		type(activity, R.id.menuone_tab1_0_editText1, "周一");
		type(activity, R.id.menuone_tab1_0_editText2, "420105199507070017");
		type(activity, R.id.menuone_tab1_0_editText3, "zhouyi01");
		type(activity, R.id.menuone_tab1_0_editText4, "13900000021");
		// The toast ends with the phone's last four digits.
		assertTrue(clickForToast(activity, R.id.menuone_tab1_0_button1).startsWith("验证码已发送至尾号0021"));
		TextView sendButton = (TextView) activity.findViewById(R.id.menuone_tab1_0_button1);
		// Once a code is sent, the send button turns into a countdown label.
		assertTrue(sendButton.getText().toString().startsWith("重新发送("));

		type(activity, R.id.menuone_tab1_0_editText5, "Zy123456");
		type(activity, R.id.menuone_tab1_0_editText6, "Zy123456");
		// Chooses a code sure to differ from the issued one: "111111" if the server issued
		// "000000", otherwise "000000".
		type(activity, R.id.menuone_tab1_0_editText7, "000000".equals(smsCode("13900000021")) ? "111111" : "000000");
		assertEquals("短信验证码不正确", clickForToast(activity, R.id.menuone_tab1_0_button2));
		Dialog waiting = ShadowDialog.getLatestDialog();
		// The failure also appears in the waiting dialog's error frame, which is dismissed by hand
		// before the retry.
		assertTrue(shown(waiting, R.id.dialog_waiting_frameLayout3));
		assertEquals("短信验证码不正确", text(waiting, R.id.dialog_waiting_textView6));
		waiting.dismiss();

		type(activity, R.id.menuone_tab1_0_editText7, smsCode("13900000021"));
		assertEquals("注册成功", clickForToast(activity, R.id.menuone_tab1_0_button2));
		// The success dialog appears only after the delayed step, so the clock is advanced first.
		later();
		Dialog success = ShadowDialog.getLatestDialog();
		assertTrue(success instanceof RegisterSuccessDialog2);
		assertEquals("zhouyi01", text(success, R.id.dialog_registsuccess_textView2));
		// Quick registration stores smz "0"; the bank-card and Alipay flows below store "1".
		assertEquals("Zy123456", user("zhouyi01").get("password"));
		assertEquals("0", user("zhouyi01").get("smz"));
	}

	@Test
	public void quickRegistrationCodeNeedsAValidPhoneAndAFreeAccount() throws Exception
	{
		MenuOneActivity activity = openFromHome();
		pick(activity, 0);
		type(activity, R.id.menuone_tab1_0_editText2, "420105199507070025");
		type(activity, R.id.menuone_tab1_0_editText3, "zhangsan01");
		type(activity, R.id.menuone_tab1_0_editText4, "1390000002");
		click(activity, R.id.menuone_tab1_0_button1);
		assertEquals("手机号不合法", toast());
		// With the 10-digit phone refused, no code is issued for it, so smsCode yields "" or
		// "null" and never digits.
		assertFalse(smsCode("1390000002").matches("\\d+"));

		type(activity, R.id.menuone_tab1_0_editText4, "13900000022");
		// zhangsan01 already exists, so the server refuses to send a code, and the button keeps
		// its label instead of starting a countdown.
		assertEquals("登录账号zhangsan01已被占用", clickForToast(activity, R.id.menuone_tab1_0_button1));
		assertEquals("发送验证码", ((TextView) activity.findViewById(R.id.menuone_tab1_0_button1)).getText().toString());
	}

	@Test
	public void bankCardRegistrationChecksTheCardThenSetsThePassword() throws Exception
	{
		MenuOneActivity activity = openFromHome();
		// Grid entry 1 is bank-card registration.
		pick(activity, 1);
		assertTrue(current(activity) instanceof MenuOneTab3_0Fragment);
		click(activity, R.id.menuone_tab3_0_button2);
		assertEquals("身份证不合法", toast());

		type(activity, R.id.menuone_tab3_0_editText1, "王小明");
		type(activity, R.id.menuone_tab3_0_editText2, "420102199001011234");
		type(activity, R.id.menuone_tab3_0_editText3, "13900000011");
		type(activity, R.id.menuone_tab3_0_editText4, "zhangsan01");
		type(activity, R.id.menuone_tab3_0_editText5, "6222020200000000011");
		// The account is checked before the card: a taken account fails even with the card number
		// that passes later.
		assertEquals("登录账号zhangsan01已被占用", clickForToast(activity, R.id.menuone_tab3_0_button2));
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(shown(waiting, R.id.dialog_waiting_frameLayout3));
		waiting.dismiss();
		type(activity, R.id.menuone_tab3_0_editText4, "wangxm01");
		// A different card number is refused as not matching the name, ID and phone.
		type(activity, R.id.menuone_tab3_0_editText5, "6222020200000000099");
		assertEquals("银行卡号与姓名、身份证号码或预留手机号码不符", clickForToast(activity, R.id.menuone_tab3_0_button2));
		ShadowDialog.getLatestDialog().dismiss();

		type(activity, R.id.menuone_tab3_0_editText5, "6222020200000000011");
		assertEquals("银行卡验证通过，请设置登录密码", clickForToast(activity, R.id.menuone_tab3_0_button2));
		// On success the waiting dialog switches to its second frame, and after the delay the
		// password step follows.
		assertTrue(shown(ShadowDialog.getLatestDialog(), R.id.dialog_waiting_frameLayout2));
		later();
		Dialog success = setPassword(activity, "13900000011");
		assertTrue(success instanceof RegisterSuccessDialog);
		assertEquals("wangxm01", text(success, R.id.dialog_registsuccess_textView2));
		assertEquals("1", user("wangxm01").get("smz"));
		assertEquals("420102199001011234", user("wangxm01").get("idNumber"));
	}

	@Test
	public void appointmentNeedsALoginAndATaxRegistration() throws Exception
	{
		MenuOneActivity activity = openFromHome();
		// The login dialog appears only while logged out; once it is dismissed, the login state is
		// written straight into the preferences.
		loginDialog(activity).dismiss();

		context.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("flag", "true")
				.putString("userType", "1").commit();
		pick(activity, 2);
		assertEquals("本功能暂只对已有税务登记的纳税人开放！", toast());

		context.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("userType", "0").commit();
		pick(activity, 2);
		assertEquals(Shuiqifuwu_Wsyy_Activity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void alipayRegistrationTakesTheCertifiedNameAndId() throws Exception
	{
		// Without an app id the flow stops at an alert, as alipayNeedsTheAppIdAndAnAuthorisation
		// shows.
		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("alipayAppId", "2021000000000001")
				.commit();
		// AuthTask.account is static, so it is cleared in finally to keep it from leaking into
		// other tests.
		AuthTask.account = "2088000000000011";
		try
		{
			MenuOneActivity activity = openFromHome();
			pick(activity, 3);
			// Grid entry 3 starts the Alipay flow; the fragment changes only after the lookup
			// reply arrives.
			StubServer.idleUntil(() -> current(activity) instanceof MenuOneTabalirename_1Fragment);
			EditText name = (EditText) activity.findViewById(R.id.alirelname_tab_0_editText1);
			EditText id = (EditText) activity.findViewById(R.id.alirelname_tab_0_editText2);
			assertEquals("赵敏", name.getHint().toString());
			// The ID hint is masked in the middle.
			assertEquals("420104********3456", id.getHint().toString());

			// A missing phone is refused before anything is sent.
			click(activity, R.id.alirelname_tab_0_button2);
			assertEquals("手机号不合法", toast());
			type(activity, R.id.alirelname_tab_0_editText3, "13900000031");
			type(activity, R.id.alirelname_tab_0_editText4, "zhaomin01");
			click(activity, R.id.alirelname_tab_0_button2);
			Dialog waiting = ShadowDialog.getLatestDialog();
			StubServer.idleUntil(() -> shown(waiting, R.id.dialog_waiting_frameLayout2));
			later();
			Dialog success = setPassword(activity, "13900000031");
			assertEquals("zhaomin01", text(success, R.id.dialog_registsuccess_textView2));
			assertEquals("赵敏", user("zhaomin01").get("name"));
			assertEquals("1", user("zhaomin01").get("smz"));
		}
		finally
		{
			AuthTask.account = null;
		}
	}

	@Test
	public void alipayLookupAnsweredByAnErrorPageIsReported() throws Exception
	{
		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("alipayAppId", "2021000000000001")
				.commit();
		// The lookup route now answers with an HTML 502 page instead of a normal reply.
		StubServer.server().route("/gateway/alipayQuickLogin",
				r -> TaxServer.Response.html("502 Bad Gateway", "<p>upstream unavailable</p>"));
		AuthTask.account = "2088000000000011";
		try
		{
			MenuOneActivity activity = openFromHome();
			// serverUrl is changed only after home and the menu are built, just before the Alipay
			// entry is picked, so that the lookup is sent under the /gateway prefix.
			context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("serverUrl", root + "/gateway")
					.commit();
			ShadowToast.reset();
			pick(activity, 3);
			StubServer.idleUntil(() -> toast() != null);
			assertEquals("网络请求错误", toast());
			assertFalse(activity.dialog.isShowing());
		}
		finally
		{
			AuthTask.account = null;
		}
	}

	@Test
	public void alipayNeedsTheAppIdAndAnAuthorisation() throws Exception
	{
		// With no app id set, an alert asks for one. Once it is set, back closes the alert; with
		// AuthTask.account unset, authorisation then fails, the toast shows a null auth code and
		// the activity finishes.
		MenuOneActivity activity = openFromHome();
		pick(activity, 3);
		assertEquals("需要配置支付宝APPID",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("alipayAppId", "2021000000000001")
				.commit();
		activity.onBackPressed();
		idle();
		pick(activity, 3);
		StubServer.idleUntil(() -> activity.isFinishing());
		assertEquals("授权失败authCode:null", toast());
	}

	@Test
	public void forgottenPasswordIsResetAfterTheBankCardCheck() throws Exception
	{
		// The finally block puts zhangsan01's password back in the server's user map, whichever
		// step fails.
		MenuOneActivityFortz activity = openForgottenPassword();
		try
		{
			// 验证: an ID nobody registered gets the server's message in a dialog; 张三 is not real-name registered yet
			type(activity, R.id.menuone_tab3_0_editText1, "张三");
			type(activity, R.id.menuone_tab3_0_editText2, "420102199001019999");
			type(activity, R.id.menuone_tab3_0_editText3, "13900000001");
			assertEquals("该身份证号码尚未注册", clickForToast(activity, R.id.menuone_tab3_0_button2));
			assertEquals("该身份证号码尚未注册",
					text(ShadowDialog.getLatestDialog(), R.id.dialog_registsuccess_textView1));
			ShadowDialog.getLatestDialog().dismiss();
			// A registered ID number moves the flow to the real-name step, whose name hint is
			// prefilled from the server.
			type(activity, R.id.menuone_tab3_0_editText2, "420102199001010011");
			click(activity, R.id.menuone_tab3_0_button2);
			StubServer.idleUntil(() -> current(activity) instanceof MenuOneTab3_ShiMingRenZheng);
			assertEquals("张三", ((EditText) activity.findViewById(R.id.fragment_shimingrenzheng_editText1)).getHint()
					.toString());

			// a network failure closes the check's own waiting dialog
			type(activity, R.id.fragment_shimingrenzheng_editText4, "6222020200000000011");
			// While serverDown(true) is in effect the request fails; the toast appears and the
			// latest dialog is no longer showing.
			serverDown(true);
			assertEquals("网络通讯异常,信息无法提交!", clickForToast(activity, R.id.fragment_shimingrenzheng_button3));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			serverDown(false);
			// A mismatched card is refused; later() lets its delayed step run out before the
			// retry.
			assertEquals("银行卡号与姓名、身份证号码或预留手机号码不符",
					clickForToast(activity, R.id.fragment_shimingrenzheng_button3));
			later();
			type(activity, R.id.fragment_shimingrenzheng_editText4, "6222020200000000001");
			click(activity, R.id.fragment_shimingrenzheng_button3);
			// The success text appears in the waiting dialog, and after the delay the reset
			// fragment replaces the step.
			StubServer.idleUntil(() -> "联合校验通过".equals(
					text(ShadowDialog.getLatestDialog(), R.id.dialog_waiting_textView6)));
			later();
			assertTrue(current(activity) instanceof MenuOneTab3_resetFragment);

			// Submitting before requesting a code gives a prompt toast whose expected text ends in
			// a space.
			click(activity, R.id.menuone_tab3_1_button2);
			assertEquals("请获取校验码 ", toast());
			clickForToast(activity, R.id.menuone_tab3_1_button1);
			// The message masks the phone except for its last four digits.
			assertEquals("* 验证码已经发送至********尾号是0001的手机上请注意查收。",
					((TextView) activity.findViewById(R.id.menuone_tab3_1_textView2)).getText().toString());
			// the view built again within the 120 s resumes the resend countdown
			Fragment reset = current(activity);
			activity.getSupportFragmentManager().beginTransaction().detach(reset).attach(reset).commit();
			// commit() only schedules the transaction; idle() runs it before the button label is
			// read.
			idle();
			assertTrue(((TextView) activity.findViewById(R.id.menuone_tab3_1_button1)).getText().toString()
					.startsWith("重新发送("));
			type(activity, R.id.menuone_tab3_1_editText1, "Zs654321");
			type(activity, R.id.menuone_tab3_1_editText2, "Zs654321");
			type(activity, R.id.menuone_tab3_1_editText3, smsCode("13900000001"));
			click(activity, R.id.menuone_tab3_1_button2);
			// Success is shown in a PasswordResetSuccessDialog, and the server then holds the new
			// password.
			StubServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PasswordResetSuccessDialog);
			assertEquals("修改密码成功", text(ShadowDialog.getLatestDialog(), R.id.dialog_registsuccess_textView1));
			assertEquals("Zs654321", user("zhangsan01").get("password"));
		}
		finally
		{
			// Restores Zs123456, the password that logIn types.
			user("zhangsan01").put("password", "Zs123456");
		}
	}

	@Test
	public void checkedMistakesFocusTheFailedFieldAndFailuresCloseTheirOwnDialog() throws Exception
	{
		MenuOneActivity menu = openFromHome();
		pick(menu, 0);
		type(menu, R.id.menuone_tab1_0_editText4, "13900000041");
		// A 17-digit ID fails the ID check before any code is sent, and the failed field receives
		// focus.
		type(menu, R.id.menuone_tab1_0_editText2, "42010519950707001");
		click(menu, R.id.menuone_tab1_0_button1);
		assertEquals("身份证不合法", toast());
		assertTrue(focused(menu, R.id.menuone_tab1_0_editText2));

		// quick registration's network failure closes the registration's waiting dialog
		type(menu, R.id.menuone_tab1_0_editText1, "周二");
		type(menu, R.id.menuone_tab1_0_editText2, "420105199507070041");
		type(menu, R.id.menuone_tab1_0_editText3, "zhouer01");
		type(menu, R.id.menuone_tab1_0_editText5, "Ze123456");
		type(menu, R.id.menuone_tab1_0_editText6, "Ze123456");
		type(menu, R.id.menuone_tab1_0_editText7, "123456");
		// On a network failure during registration, the latest dialog is WaitingDialog4 and it is
		// closed.
		serverDown(true);
		assertEquals("网络通讯异常,信息无法提交!", clickForToast(menu, R.id.menuone_tab1_0_button2));
		assertTrue(ShadowDialog.getLatestDialog() instanceof WaitingDialog4);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		serverDown(false);

		MenuOneActivityFortz activity = openForgottenPassword();
		type(activity, R.id.menuone_tab3_0_editText1, "张三");
		type(activity, R.id.menuone_tab3_0_editText2, "420102199001010011");
		// A 10-digit phone fails the phone check.
		type(activity, R.id.menuone_tab3_0_editText3, "1390000000");
		click(activity, R.id.menuone_tab3_0_button2);
		assertEquals("手机号不合法", toast());
		assertTrue(focused(activity, R.id.menuone_tab3_0_editText3));
		// Focus is moved away so that the next check has to pull it back to the phone field.
		activity.findViewById(R.id.menuone_tab3_0_editText1).requestFocus();
		// button222 repeats the phone check, then requires a card number and focuses the card
		// field when it is empty.
		click(activity, R.id.menuone_tab3_0_button222);
		assertTrue(focused(activity, R.id.menuone_tab3_0_editText3));
		type(activity, R.id.menuone_tab3_0_editText3, "13900000001");
		click(activity, R.id.menuone_tab3_0_button222);
		assertEquals("银行卡号不可以为空", toast());
		assertTrue(focused(activity, R.id.menuone_tab3_0_editText5));
	}

	@Test
	public void refusedPasswordResetShowsTheServersMessageAndLogsNobodyIn() throws Exception
	{
		MenuOneActivity activity = openFromHome();
		// The model is filled by hand and the reset fragment swapped in directly, so the reset
		// step opens without going through the checks.
		activity.getMenuOneModel().setTitle("张三");
		activity.getMenuOneModel().setContent("420102199001010011");
		activity.getMenuOneModel().setFlag("zhangsan01");
		activity.getMenuOneModel().setTip("13900000001");
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.Tab1Content, new MenuOneTab3_reset1Fragment()).commit();
		idle();
		type(activity, R.id.menuone_tab3_1_editText1, "Zs654321");
		type(activity, R.id.menuone_tab3_1_editText2, "Zs654321");
		// A wrong code is refused by the server: no ResetSuccessDialog appears, no login flag is
		// set and the password stays unchanged.
		type(activity, R.id.menuone_tab3_1_editText3, "000000".equals(smsCode("13900000001")) ? "111111" : "000000");
		assertEquals("短信验证码不正确", clickForToast(activity, R.id.menuone_tab3_1_button2));
		assertFalse(ShadowDialog.getLatestDialog() instanceof ResetSuccessDialog);
		assertFalse("true".equals(
				context.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).getString("flag", "")));
		assertEquals("Zs123456", user("zhangsan01").get("password"));
	}

	@Test
	public void eVoucherIsCheckedUnderTheLoginKey() throws Exception
	{
		// The queries need the login key, so the login comes first. The scanned number arrives as
		// the result extra, and the screen shows either the voucher's details or a not-found
		// message.
		logIn();
		DianzipingzhengChaxunActivity activity = Robolectric.buildActivity(DianzipingzhengChaxunActivity.class,
				new Intent().putExtra("result", "320160101000001")).setup().visible().get();
		TextView value = (TextView) activity.findViewById(R.id.activity_dianzishuipiao_textView2);
		StubServer.idleUntil(() -> value.getText().length() > 0);
		assertTrue(value.getText().toString().startsWith("电子缴款凭证320160101000001：纳税人 某商贸有限公司"));

		activity = Robolectric.buildActivity(DianzipingzhengChaxunActivity.class,
				new Intent().putExtra("result", "320160101999999")).setup().visible().get();
		TextView unknown = (TextView) activity.findViewById(R.id.activity_dianzishuipiao_textView2);
		StubServer.idleUntil(() -> unknown.getText().length() > 0);
		assertEquals("未查询到电子凭证320160101999999，请核对后重新扫描", unknown.getText().toString());
	}

	@Test
	public void certificatePrintPageIsLoggedInOnce() throws Exception
	{
		logIn();
		// The same code is scanned twice: the first scan logs the print page in, and the second is
		// told the code has already been used.
		String[] shown = new String[2];
		for (int i = 0; i < 2; i++)
		{
			GszmloginActivity activity = Robolectric.buildActivity(GszmloginActivity.class,
					new Intent().putExtra("result", "GSZM-8F3A2C")).setup().visible().get();
			TextView value = (TextView) activity.findViewById(R.id.activity_dianzishuipiao_textView2);
			StubServer.idleUntil(() -> value.getText().length() > 0);
			shown[i] = value.getText().toString();
		}
		assertEquals("登录成功，请在个税证明打印页面继续操作", shown[0]);
		assertEquals("该二维码已使用，请刷新打印页面后重新扫描", shown[1]);
	}
}

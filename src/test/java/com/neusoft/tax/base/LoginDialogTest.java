/*
 * Exercises the login dialog, opened from the home screen while logged out, against the local
 * server of StubServer.start. open() taps the second menu icon and waits for the captcha image.
 * login() fills the user, password and captcha fields and presses the login button. Outcomes are
 * read from toasts, the "loginMessage" preferences and the next started activity. The captcha and
 * SMS codes to type come from the server's data map. Cases covered are a natural-person login,
 * input and credential errors, a replaced captcha, and legal-person logins with and without a
 * phone number on record.
 */
package com.neusoft.tax.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The login dialog against the stand-in server: captcha, encrypted login, the legal person's SMS step. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest
{
	Application app;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		// A fresh local server for each test. Its data map supplies the expected captcha and SMS
		// codes.
		StubServer.start(app);
	}

	/** Home's 申报缴税 while logged out: the login dialog, once its captcha image is shown. */
	LoginDialog open() throws Exception
	{
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		// Index 1 of the home menu icons opens the login dialog while no session is stored.
		home.menuIcons.get(1).performClick();
		LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
		// The wait for the captcha drawable ensures the server has issued the code that captcha()
		// then reads.
		StubServer.idleUntil(() -> dialog.verifyCodeImage.getDrawable() != null);
		return dialog;
	}

	static String captcha()
	{
		// The code the server issued most recently. After a refresh it changes, which
		// wrongInputGetsTheMessage relies on.
		return (String) StubServer.server().data.get("lastCaptcha");
	}

	void login(LoginDialog dialog, String user, String password, String captcha)
	{
		dialog.usernameField.setText(user);
		dialog.passwordField.setText(password);
		dialog.verifyCodeField.setText(captcha);
		// Button 2 of the dialog submits the login.
		dialog.findViewById(R.id.login_dialog_button2).performClick();
	}

	static void waitForToast(String text) throws Exception
	{
		// Runs the looper until the latest toast has exactly this text.
		StubServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	SharedPreferences session()
	{
		// Session store: flag, userName, swzclsh, nsrlsh and userType are written here on success.
		return app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE);
	}

	@Test
	public void naturalPersonLogsInAndReachesTheTarget() throws Exception
	{
		LoginDialog dialog = open();
		login(dialog, "zhangsan01", "Zs123456", captcha());
		waitForToast("登录成功");

		assertEquals("true", session().getString("flag", ""));
		assertEquals("张三", session().getString("userName", ""));
		assertEquals("zhangsan01", session().getString("swzclsh", ""));
		assertEquals("10142010000003", session().getString("nsrlsh", ""));
		// userType "1" for this account. The legal-person login below stores "0".
		assertEquals("1", session().getString("userType", ""));
		assertEquals(MenuTwoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void wrongInputGetsTheMessage() throws Exception
	{
		LoginDialog dialog = open();
		login(dialog, "", "Zs123456", captcha());
		// Asserted right after the click with no idling, so empty fields are refused before any
		// request is made.
		assertEquals("用户名不可以为空", ShadowToast.getTextOfLatestToast());
		login(dialog, "zhangsan01", "Zs123456", "");
		assertEquals("验证码不可以为空", ShadowToast.getTextOfLatestToast());

		login(dialog, "zhangsan01", "wrong", captcha());
		waitForToast("用户名或密码错误");

		// a refreshed captcha replaces the one shown before
		String old = captcha();
		dialog.verifyCodeImage.performClick();
		StubServer.idleUntil(() -> !old.equals(captcha()));
		login(dialog, "zhangsan01", "Zs123456", old);
		waitForToast("验证码错误，请重新输入");
		// The default "false" makes a missing flag read the same as an explicit one.
		assertEquals("false", session().getString("flag", "false"));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void legalPersonConfirmsBySms() throws Exception
	{
		LoginDialog dialog = open();
		login(dialog, "hbqy001", "Qy123456", captcha());
		// A legal-person account gets the SMS dialog instead of an immediate success.
		StubServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog);
		VerifyCodeDialog sms = (VerifyCodeDialog) ShadowDialog.getLatestDialog();
		// The hint shows the phone number masked except for its first three and last four digits.
		assertEquals("138****0001", ((EditText) sms.findViewById(R.id.verifydialog_editText1)).getHint().toString());

		sms.sendCodeButton.performClick();
		waitForToast("验证码已发送至尾号0001的手机，请注意查收");
		assertFalse(sms.sendCodeButton.isClickable());
		// While counting down, the button is disabled and shows a three-digit number from 100 to
		// 119.
		assertTrue(sms.sendCodeButton.getText().toString().matches("1[01]\\d"));

		// Chooses a code that differs from the issued one: "111111" if the issued code is
		// "000000", otherwise "000000".
		sms.codeEdit.setText("000000".equals(code()) ? "111111" : "000000");
		sms.findViewById(R.id.verifydialog_button2).performClick();
		waitForToast("验证码错误");
		assertEquals("false", session().getString("flag", "false"));

		sms.codeEdit.setText(code());
		sms.findViewById(R.id.verifydialog_button2).performClick();
		waitForToast("登录成功");
		assertEquals("0", session().getString("userType", ""));
		assertEquals("湖北示例商贸有限公司", session().getString("userName", ""));
		assertFalse(sms.isShowing());
		assertEquals(MenuTwoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	static String code()
	{
		// SMS codes are keyed by phone number. String.valueOf turns a numeric entry into its text.
		return String.valueOf(((Map<?, ?>) StubServer.server().data.get("smsCodes")).get("13800000001"));
	}

	@Test
	public void legalPersonWithoutAPhoneIsSentToTheOffice() throws Exception
	{
		LoginDialog dialog = open();
		login(dialog, "hbqy002", "Qy123456", captcha());
		// An account without a phone number is stopped with a message, and no session flag is set.
		waitForToast("未找到法人电话号码，请到办税大厅补全资料");
		assertEquals("false", session().getString("flag", "false"));
	}
}

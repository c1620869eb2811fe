/*
 * Runs the tax payment menu (MenuTwoActivity) end to end against StubServer. Each test opens the
 * menu from the home screen and logs in through the app's own dialog. It then drives spinners,
 * date pickers and lists, and answers the payment screen by setting PayActivity's static payResult
 * before building it. Server replies arrive on other threads, so the helpers poll the main looper
 * until a view, dialog, toast or server record appears. Orders and payments are then read back
 * through StubServer.server() to check what the app sent. The @After sets payResult back to cancel
 * so a success answer cannot leak into the next test.
 */
package com.neusoft.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.base.VerifyCodeDialog;
import com.neusoft.tax.newfragment.menu_two.HDDMakeFragment;
import com.neusoft.tax.newfragment.menu_two.MenuTwoTab1_2Fragment;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.TaxServer;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** 申报缴税: 个人社保费, 核定单, 双定户 and 城乡居民医保, paid through the UnionPay stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class MenuTwoActivityTest
{
	@Before
	public void startServer() throws Exception
	{
		StubServer.start(RuntimeEnvironment.getApplication());
	}

	@After
	public void unpaid()
	{
		// PayActivity answers from this static, which outlives the test, so a test that paid with
		// success would otherwise pay the next test's order too.
		PayActivity.payResult = "cancel";
	}

	// ---- helpers shared by the menus' tests ----

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in through the login dialog the app shows last; a legal person also passes the SMS step. */
	static void login(String account, String password) throws Exception
	{
		// The login dialog is the latest dialog; its captcha image loads asynchronously, so the
		// fields are filled only once the image is there.
		LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
		ImageView captcha = (ImageView) dialog.findViewById(R.id.login_dialog_yanzhengma);
		StubServer.idleUntil(() -> captcha.getDrawable() != null);
		((EditText) dialog.findViewById(R.id.login_dialog_editText1)).setText(account);
		((EditText) dialog.findViewById(R.id.login_dialog_editText2)).setText(password);
		((EditText) dialog.findViewById(R.id.login_dialog_editText3)).setText(FapiaofangweiActivityTest.captcha());
		dialog.findViewById(R.id.login_dialog_button2).performClick();
		AppUtils utils = new AppUtils();
		// Either outcome ends the wait: the login flag turning "true" means no SMS step, while a
		// VerifyCodeDialog means the account must also pass the SMS step.
		StubServer.idleUntil(() -> "true".equals(utils.getLoginFlag(dialog.getContext()))
				|| ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog);
		if (ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog)
		{
			Dialog sms = ShadowDialog.getLatestDialog();
			// The phone is taken from the server's users list for this account, because smsCodes
			// is keyed by phone.
			String phone = String.valueOf(StubServer.server().list("users").stream()
					.filter(u -> account.equals(u.get("account"))).findFirst().get().get("phone"));
			if (StubServer.server().data.get("smsCodes") instanceof Map)
			{
				// a code sent to this phone in an earlier test is not the one to type
				((Map<?, ?>) StubServer.server().data.get("smsCodes")).remove(phone);
			}
			// button1 asks for a code; the wait ends once smsCodes holds this phone's code, which
			// is then typed and confirmed with button2.
			sms.findViewById(R.id.verifydialog_button1).performClick();
			StubServer.idleUntil(() -> StubServer.server().data.get("smsCodes") instanceof Map
					&& ((Map<?, ?>) StubServer.server().data.get("smsCodes")).containsKey(phone));
			((EditText) sms.findViewById(R.id.verifydialog_editText2))
					.setText(String.valueOf(((Map<?, ?>) StubServer.server().data.get("smsCodes")).get(phone)));
			sms.findViewById(R.id.verifydialog_button2).performClick();
			StubServer.idleUntil(() -> "true".equals(utils.getLoginFlag(dialog.getContext())));
		}
	}

	/** The home screen's menu entry at pos clicked, logging in when the app asks; returns the screen it opens. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T fromHome(int pos, String account, String password) throws Exception
	{
		// Clicking the icon starts the next screen for result, after the login dialog when the app
		// asks for one. The intent is taken from the home activity's shadow and that class is
		// built with it, so the screen gets the intent's extras.
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		home.menuIcons.get(pos).performClick();
		if (account != null)
		{
			login(account, password);
		}
		Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
		// Cleared so this intent is not seen again by a later peek on the same home activity.
		shadowOf(home).clearNextStartedActivities();
		// The cast is unchecked, so a caller whose T differs from the started class fails only
		// where the result is first used.
		return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup()
				.visible().get();
	}

	static void click(AdapterView<?> list, int position)
	{
		// performItemClick needs a row view, so one is made with getView for that position; the
		// position is passed as the id as well.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static AdapterView<?> grid(Activity activity)
	{
		idle();
		return (AdapterView<?>) activity.findViewById(R.id.newfragment_menu_gridView);
	}

	static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void pickDate(Activity activity, int button, int year, int month, int day)
	{
		activity.findViewById(button).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so the caller's month is lowered by one: month 10
		// becomes 9, that is October.
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void select(Spinner spinner, int position) throws Exception
	{
		spinner.setSelection(position);
		idle();
	}

	/** On the registration query screen (its registrations loaded afresh): the agency at pos, then 查询. */
	static void query(Activity menu, int pos) throws Exception
	{
		idle();
		// The agency spinner's adapter is set only after the registrations arrive; selecting
		// before that would find no items.
		StubServer.idleUntil(() -> ((Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_0_spinner1)).getAdapter() != null);
		select((Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_0_spinner1), pos);
		menu.findViewById(R.id.shenbaojiaoshui_tab5_0_button).performClick();
	}

	/** Confirms the "no order" prompt the query shows. */
	static void confirmNewOrder() throws Exception
	{
		// The latest alert can still be the query's progress dialog or an alert already dismissed;
		// the wait goes on until a showing dialog that is not a ProgressDialog is there.
		StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有找到您的核定单信息，是否填写新的核定单", shadowOf(prompt).getMessage());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static ListView orders(Activity menu) throws Exception
	{
		StubServer.idleUntil(() -> menu.findViewById(R.id.shenbaojiaoshui_tab15_1_listView1) != null);
		return (ListView) menu.findViewById(R.id.shenbaojiaoshui_tab15_1_listView1);
	}

	/** The dialog shown last, once it holds the view id. */
	static Dialog shown(int id) throws Exception
	{
		// A showing dialog without the id, such as a progress dialog opened earlier, does not end
		// the wait.
		StubServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** Waits for the UnionPay screen, lets it answer and hands its answer back to 申报缴税. */
	static void pay(MenuTwoActivity menu, String answer) throws Exception
	{
		ShadowActivity shadow = shadowOf(menu);
		// The payment screen is started for result only after the server has returned the order's
		// transaction number, which the intent carries as tn.
		StubServer.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(PayActivity.class.getName(), started.intent.getComponent().getClassName());
		assertTrue(started.intent.getStringExtra("tn").startsWith("TN"));
		// payResult is set before PayActivity is created, because the result code and intent are
		// read from it right after create and handed to the menu as the screen's result.
		PayActivity.payResult = answer;
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, started.intent).create().get();
		shadow.receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		idle();
	}

	static Map<String, Object> order(String hddh)
	{
		// Linear search of the server's sbOrders by hddh; null when no order has that number.
		for (Map<String, Object> order : StubServer.server().list("sbOrders"))
		{
			if (hddh.equals(order.get("hddh")))
			{
				return order;
			}
		}
		return null;
	}

	// ---- the jobs ----

	@Test
	public void personalSocialSecurityOrderIsPaidFromHome() throws Exception
	{
		// Menu icon 1 with the natural-person account; its grid has two entries, while the legal
		// person below gets three.
		MenuTwoActivity menu = fromHome(1, "zhangsan01", "Zs123456");
		AdapterView<?> grid = grid(menu);
		// a natural person has no 双定户缴款
		assertEquals(2, grid.getAdapter().getCount());
		click(grid, 0);
		Spinner agency = (Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_0_spinner1);
		StubServer.idleUntil(() -> agency.getAdapter() != null);
		assertEquals("请选择经办机构:", agency.getSelectedItem());
		// Querying while the prompt item is shown only toasts; position 0 is the first real
		// agency, and the second spinner follows the chosen agency.
		menu.findViewById(R.id.shenbaojiaoshui_tab5_0_button).performClick();
		assertEquals("请选择经办机构", ShadowToast.getTextOfLatestToast());
		select(agency, 0);
		assertEquals("江岸区社保经办中心", agency.getSelectedItem());
		assertEquals("SB420102000001", ((Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_0_spinner2)).getSelectedItem());

		query(menu, 0);
		ListView orders = orders(menu);
		assertEquals(1, orders.getAdapter().getCount());
		assertEquals("1260.00", text(orders.getAdapter().getView(0, null, orders), R.id.dinghechaxun_zhubiao_textView8));

		// the order's lines; UnionPay answers unpaid, so the order stays due
		click(orders, 0);
		ListView lines = (ListView) shown(R.id.mx_dialog_display_listView1).findViewById(R.id.mx_dialog_display_listView1);
		assertEquals(2, lines.getAdapter().getCount());
		assertEquals("医疗保险", text(lines.getAdapter().getView(1, null, lines), R.id.hedingdan_mx_textView2));
		ShadowDialog.getLatestDialog().findViewById(R.id.mx_dialog_display_button1).performClick();
		// With a cancel answer the server logs a failed sbh payment and the order's paid stays
		// FALSE, so the next query lists it again.
		pay(menu, "cancel");
		assertEquals("你已取消了本次订单的支付!", ShadowToast.getTextOfLatestToast());
		StubServer.idleUntil(() -> StubServer.server().list("payments").stream()
				.anyMatch(p -> "sbh".equals(p.get("type")) && "fail".equals(p.get("result"))));
		assertEquals(Boolean.FALSE, order("HD201601050001").get("paid"));

		// paid this time: jkfk {bj:1} marks it paid and the next query offers a new order instead
		query(menu, 0);
		click(orders(menu), 0);
		shown(R.id.mx_dialog_display_button1).findViewById(R.id.mx_dialog_display_button1).performClick();
		pay(menu, "success");
		assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
		StubServer.idleUntil(() -> Boolean.TRUE.equals(order("HD201601050001").get("paid")));
		query(menu, 0);
		confirmNewOrder();
		assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.Tab1Content) instanceof HDDMakeFragment);
	}

	@Test
	public void newOrderIsMadeFromTheChosenMonths() throws Exception
	{
		MenuTwoActivity menu = fromHome(1, "zhangsan01", "Zs123456");
		click(grid(menu), 0);
		// 硚口区: configured insurances and no order yet
		query(menu, 2);
		confirmNewOrder();
		Spinner insurance = (Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_spinner1);
		Spinner level = (Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_spinner3);
		assertEquals(2, insurance.getAdapter().getCount());
		menu.findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_button1).performClick();
		assertEquals("请选择所属期起", ShadowToast.getTextOfLatestToast());

		LocalDate today = LocalDate.now();
		// Before June 30 of year Y the months are taken from Y-1, and from June 30 on from Y.
		int year = today.isBefore(LocalDate.of(today.getYear(), 6, 30)) ? today.getYear() - 1 : today.getYear();
		// October to August puts the start after the end, which must be refused with a toast
		// before anything is sent.
		pickDate(menu, R.id.fragment_shenbaojiaoshui_tab5_2HDDMake_button1, year, 10, 1);
		pickDate(menu, R.id.fragment_shenbaojiaoshui_tab5_2HDDMake_button2, year, 8, 1);
		menu.findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_button1).performClick();
		assertEquals("起始时间不能大于终止时间", ShadowToast.getTextOfLatestToast());

		// 养老保险 needs its level
		pickDate(menu, R.id.fragment_shenbaojiaoshui_tab5_2HDDMake_button2, year, 12, 1);
		select(insurance, 0);
		assertEquals(View.VISIBLE, level.getVisibility());
		menu.findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_button1).performClick();
		StubServer.idleUntil(() -> "请选择档次".equals(ShadowToast.getTextOfLatestToast()));

		select(level, 1);
		menu.findViewById(R.id.shenbaojiaoshui_tab5_2HDDMake_button1).performClick();
		ListView lines = (ListView) shown(R.id.mx_dialog_display_listView1).findViewById(R.id.mx_dialog_display_listView1);
		View line = lines.getAdapter().getView(0, null, lines);
		assertEquals("养老保险", text(line, R.id.hedingdan_mx_textView2));
		assertEquals(year + "-10-01~" + year + "-12-31", text(line, R.id.hedingdan_mx_textView4));
		// 第二档: 150.00 a month for 3 months
		assertEquals("450.00", text(line, R.id.hedingdan_mx_textView6));

		// paying it starts UnionPay for the new order
		ShadowDialog.getLatestDialog().findViewById(R.id.mx_dialog_display_button1).performClick();
		pay(menu, "cancel");
		assertEquals("你已取消了本次订单的支付!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderOfAFixedPlanIsMadeFromTheHalfYear() throws Exception
	{
		MenuTwoActivity menu = fromHome(1, "zhangsan01", "Zs123456");
		click(grid(menu), 0);
		// 江汉区: no order yet and no configured insurances, so 确定 opens the fixed form
		query(menu, 1);
		confirmNewOrder();
		assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.Tab1Content) instanceof MenuTwoTab1_2Fragment);

		Spinner insurance = (Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_2_spinner1);
		Spinner period = (Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_2_spinner2);
		menu.findViewById(R.id.shenbaojiaoshui_tab5_2_button1).performClick();
		StubServer.idleUntil(() -> "请选择险种".equals(ShadowToast.getTextOfLatestToast()));
		// Saving with the insurance and then the period still unset gives one toast each, before
		// anything is sent.
		select(insurance, 1);
		menu.findViewById(R.id.shenbaojiaoshui_tab5_2_button1).performClick();
		StubServer.idleUntil(() -> "请选择所属期".equals(ShadowToast.getTextOfLatestToast()));

		// 医疗保险 for the whole year: 60.00 a month
		select(period, 2);
		menu.findViewById(R.id.shenbaojiaoshui_tab5_2_button1).performClick();
		ListView lines = (ListView) shown(R.id.mx_dialog_display_listView1).findViewById(R.id.mx_dialog_display_listView1);
		View line = lines.getAdapter().getView(0, null, lines);
		assertEquals("医疗保险", text(line, R.id.hedingdan_mx_textView2));
		assertEquals("720.00", text(line, R.id.hedingdan_mx_textView6));

		// the new order is due on the next query
		ShadowDialog.getLatestDialog().dismiss();
		menu.onBackPressed();
		query(menu, 1);
		ListView orders = orders(menu);
		assertEquals("720.00", text(orders.getAdapter().getView(0, null, orders), R.id.dinghechaxun_zhubiao_textView8));
	}

	@Test
	public void residentsMedicalInsuranceIsPaidForTheChosenOrders() throws Exception
	{
		MenuTwoActivity menu = fromHome(1, "zhangsan01", "Zs123456");
		click(grid(menu), 1);
		Spinner agency = (Spinner) menu.findViewById(R.id.shenbaojiaoshui_tab5_0_spinner1);
		StubServer.idleUntil(() -> agency.getAdapter() != null);
		assertEquals("江岸区城乡居民医保中心", agency.getSelectedItem());
		idle();
		menu.findViewById(R.id.shenbaojiaoshui_tab5_0_button).performClick();
		StubServer.idleUntil(() -> menu.findViewById(R.id.shenbaojiaoshui_tabrural_listView1) != null);
		ListView orders = (ListView) menu.findViewById(R.id.shenbaojiaoshui_tabrural_listView1);
		// This person has three orders; the third is shown as already paid.
		assertEquals(3, orders.getAdapter().getCount());
		assertEquals("已缴费", text(orders.getAdapter().getView(2, null, orders), R.id.ruraldinghechaxun_zhubiao_textvjfzt));

		menu.findViewById(R.id.shenbaojiaoshui_tabrural_butjk).performClick();
		assertEquals("请至少选择一条核定信息!", ShadowToast.getTextOfLatestToast());

		// an order paid already is refused by the server
		click(orders, 2);
		assertEquals("120.00￥", ((TextView) menu.findViewById(R.id.shenbaojiaoshui_tabrural_textsum)).getText().toString());
		menu.findViewById(R.id.shenbaojiaoshui_tabrural_butjk).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.mx_dialog_displayforcx_button1).performClick();
		StubServer.idleUntil(() -> "核定单JM201501100003已缴费".equals(ShadowToast.getTextOfLatestToast()));

		// Clicking the paid row again deselects it, and selecting the first row makes the sum
		// 150.00.
		click(orders, 2);
		click(orders, 0);
		assertEquals("150.00￥", ((TextView) menu.findViewById(R.id.shenbaojiaoshui_tabrural_textsum)).getText().toString());
		menu.findViewById(R.id.shenbaojiaoshui_tabrural_butjk).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		ListView chosen = (ListView) confirm.findViewById(R.id.mx_dialog_displayforcx_listView1);
		assertEquals("张三", text(chosen.getAdapter().getView(0, null, chosen), R.id.hedingdanforcx_mx_textView2));
		confirm.findViewById(R.id.mx_dialog_displayforcx_button1).performClick();
		pay(menu, "success");
		assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
		// Only the order that was chosen becomes paid; the unselected second order stays unpaid.
		StubServer.idleUntil(() -> Boolean.TRUE.equals(order("JM201601100001").get("paid")));
		assertEquals(Boolean.FALSE, order("JM201601100002").get("paid"));
	}

	@Test
	public void legalPersonPaysItsFixedTaxes() throws Exception
	{
		MenuTwoActivity menu = fromHome(1, "hbqy001", "Qy123456");
		AdapterView<?> grid = grid(menu);
		// The legal person's grid has three entries; entry 1 lists its fixed taxes.
		assertEquals(3, grid.getAdapter().getCount());
		click(grid, 1);
		StubServer.idleUntil(() -> menu.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1) != null
				&& ((ListView) menu.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1)).getAdapter() != null);
		ListView taxes = (ListView) menu.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1);
		assertEquals(2, taxes.getAdapter().getCount());
		assertEquals("增值税", text(taxes.getAdapter().getView(0, null, taxes), R.id.shuangding_jiaokuan_textView2));

		menu.findViewById(R.id.shenbaojiaoshui_tab16_0_button1).performClick();
		// A fail answer logs a failed sdh payment, and no tax item is marked paid.
		pay(menu, "fail");
		assertEquals("支付失败!", ShadowToast.getTextOfLatestToast());
		StubServer.idleUntil(() -> StubServer.server().list("payments").stream()
				.anyMatch(p -> "sdh".equals(p.get("type")) && "fail".equals(p.get("result"))));
		assertFalse(StubServer.server().list("sdhItems").stream().anyMatch(i -> Boolean.TRUE.equals(i.get("paid"))));

		// back on the grid: an enterprise has no social insurance registration
		click(grid(menu), 0);
		StubServer.idleUntil(() -> "没有找到您的社保登记信息".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void paymentPageLeftWithoutAnAnswerCountsAsCancelled() throws Exception
	{
		MenuTwoActivity menu = fromHome(1, "hbqy001", "Qy123456");
		click(grid(menu), 1);
		StubServer.idleUntil(() -> menu.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1) != null
				&& ((ListView) menu.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1)).getAdapter() != null);
		menu.findViewById(R.id.shenbaojiaoshui_tab16_0_button1).performClick();
		// backed out of the UnionPay screen: cancelled, without a result intent
		ShadowActivity shadow = shadowOf(menu);
		StubServer.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
		// RESULT_CANCELED with a null intent, so the menu must treat a missing result intent as a
		// cancel.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals("你已取消了本次订单的支付!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderAnsweredByAnErrorPageClosesItsProgress() throws Exception
	{
		// The TaxQuery route now answers with an HTML 502 page.
		StubServer.server().route("/gateway/TaxQuery.json",
				r -> TaxServer.Response.html("502 Bad Gateway", "<p>upstream unavailable</p>"));
		MenuTwoActivity menu = fromHome(1, "hbqy001", "Qy123456");
		click(grid(menu), 1);
		StubServer.idleUntil(() -> menu.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1) != null
				&& ((ListView) menu.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1)).getAdapter() != null);
		// serverUrl is changed only after the list has loaded, so the list still comes from the
		// server root and only the payment request reaches the error route.
		menu.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("serverUrl", StubServer.server().root() + "/gateway").commit();
		menu.findViewById(R.id.shenbaojiaoshui_tab16_0_button1).performClick();
		StubServer.idleUntil(() -> "解析服务器数据错误!".equals(ShadowToast.getTextOfLatestToast()));
		// The parse error must also dismiss the menu's progress dialog, not just toast.
		assertFalse(menu.dialog.isShowing());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void progressClosesOnAnUnreadableReply() throws Exception
	{
		MenuTwoActivity menu = fromHome(1, "zhangsan01", "Zs123456");
		// The original values are kept so the finally block can put the shared server records back
		// even when an assertion fails.
		Map<String, Object> registration = StubServer.server().list("sbRegistrations").get(0);
		Object details = registration.get("pzmx");
		Map<String, Object> order = order("HD201601050001");
		Object paid = order.get("paid");
		Map<String, Object> line = ((List<Map<String, Object>>) order.get("lines")).get(0);
		try
		{
			// a registration whose insurance details are null
			registration.put("pzmx", null);
			// Grid entry 0 loads the registrations; the null pzmx must end in the parse-error
			// toast, checked through MenuThreeActivityTest.closesItsProgress.
			MenuThreeActivityTest.closesItsProgress(() -> click(grid(menu), 0), "解析服务器数据错误!");
			registration.put("pzmx", details);

			// an order line whose amount is sent as a number
			order.put("paid", false);
			line.put("je", 900);
			menu.onBackPressed();
			click(grid(menu), 0);
			query(menu, 0);
			ListView orders = orders(menu);
			MenuThreeActivityTest.closesItsProgress(() -> click(orders, 0), "解析服务器数据错误!");
		}
		finally
		{
			registration.put("pzmx", details);
			order.put("paid", paid);
			line.put("je", "900.00");
		}
	}
}

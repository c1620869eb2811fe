/*
 * Tests MenuFiveActivity against the TaxServer that StubServer runs. Each test reaches the menu
 * through MenuTwoActivityTest.fromHome, clicks grid entries, and logs in through the LoginDialog.
 * It then rebuilds the menu from the intent the login starts. One test checks the reminder list
 * for recent days and for a chosen January 2016 range. The other sends the gateway action an HTML
 * error page and checks that each progress dialog is closed once the parse-error toast shows.
 */
package com.neusoft.tax;

import static com.neusoft.tax.MenuTwoActivityTest.click;
import static com.neusoft.tax.MenuTwoActivityTest.grid;
import static com.neusoft.tax.MenuTwoActivityTest.pickDate;
import static com.neusoft.tax.MenuTwoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Xxgk_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.TaxServer;

/** 为您提醒: 缴税提醒 (after login) filled from taxserTxfw, and 通知公告. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class MenuFiveActivityTest
{
	// Runs before each test. The server starts only once per JVM, but every call rewrites the
	// setting preferences to its root and releases the reply handlers ReplyKeeper kept from
	// earlier tests.
	@Before
	public void startServer() throws Exception
	{
		StubServer.start(RuntimeEnvironment.getApplication());
	}

	@Test
	public void remindersAreListedForTheLastDaysAndTheChosenDates() throws Exception
	{
		// fromHome with index 4 yields MenuFiveActivity, whose grid has two entries; entry 1
		// starts Shuiqifuwu_Xxgk_Activity with no login.
		MenuFiveActivity menu = MenuTwoActivityTest.fromHome(4, null, null);
		assertEquals(2, grid(menu).getAdapter().getCount());
		click(grid(menu), 1);
		assertEquals(Shuiqifuwu_Xxgk_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent()
				.getClassName());

		// 缴税提醒 asks to log in, then opens 为您提醒 again
		click(grid(menu), 0);
		// Before login, entry 0 shows a LoginDialog instead of starting a screen.
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
		MenuTwoActivityTest.login("zhangsan01", "Zs123456");
		// getNextStartedActivity consumes the intent the login starts; the MenuFiveActivity built
		// from it no longer asks to log in when entry 0 is clicked.
		Intent again = shadowOf(menu).getNextStartedActivity();
		menu = Robolectric.buildActivity(MenuFiveActivity.class, again).setup().visible().get();
		click(grid(menu), 0);
		// The lambdas given to idleUntil can only capture effectively final variables, so they use
		// this copy instead of the reassigned menu.
		MenuFiveActivity screen = menu;
		// the last 15 days always hold a filing period's start (the 1st) or its deadline (the 15th)
		StubServer.idleUntil(() -> ((ListView) screen.findViewById(R.id.fragment_menufive_1_0_listView1)).getAdapter() != null);
		// The reply arrives on another thread and only reaches the list when the main looper is
		// idled, so idleUntil loops until the adapter is set.
		ListView list = (ListView) menu.findViewById(R.id.fragment_menufive_1_0_listView1);
		assertTrue(list.getAdapter().getCount() >= 1);
		String time = text(list.getAdapter().getView(0, null, list), R.id.jiaoshuixinxi_zb_textView4);
		// The failure message is the date itself. isBefore is strict, so a date exactly 15 days
		// back passes: with today the 20th, the 5th passes and the 4th fails.
		assertTrue(time, !LocalDate.parse(time).isBefore(LocalDate.now().minusDays(15)));

		// With no dates picked, the query button only toasts a prompt.
		menu.findViewById(R.id.fragment_menufive_1_0_button3).performClick();
		assertEquals("请选择查询日期!", ShadowToast.getTextOfLatestToast());
		// Month 1 is January here, as MenuThreeActivityTest shows with 2016,1,1 reading
		// 2016-01-01, so the range is 1 to 31 January 2016.
		pickDate(menu, R.id.fragment_menufive_1_0_button1, 2016, 1, 1);
		pickDate(menu, R.id.fragment_menufive_1_0_button2, 2016, 1, 31);
		menu.findViewById(R.id.fragment_menufive_1_0_button3).performClick();
		// The wait ends only on exactly three rows; any other count keeps looping until idleUntil
		// fails after 30 s.
		StubServer.idleUntil(() -> ((ListView) screen.findViewById(R.id.fragment_menufive_1_0_listView1)).getAdapter()
				.getCount() == 3);
		list = (ListView) menu.findViewById(R.id.fragment_menufive_1_0_listView1);
		assertEquals("您的城乡居民医疗保险（2016年度）尚未缴费",
				text(list.getAdapter().getView(0, null, list), R.id.jiaoshuixinxi_zb_textView2));
		assertEquals("2016-01-15", text(list.getAdapter().getView(2, null, list), R.id.jiaoshuixinxi_zb_textView4));
	}

	@Test
	public void remindersAnsweredByAnErrorPageCloseTheirProgressDialog() throws Exception
	{
		// Every request to this path now gets a 502 HTML page instead of the data the app parses.
		StubServer.server().route("/gateway/wsbs/InteractionMobileAction.do",
				r -> TaxServer.Response.html("502 Bad Gateway", "<p>upstream unavailable</p>"));
		MenuFiveActivity menu = MenuTwoActivityTest.fromHome(4, null, null);
		click(grid(menu), 0);
		MenuTwoActivityTest.login("zhangsan01", "Zs123456");
		menu = Robolectric.buildActivity(MenuFiveActivity.class, shadowOf(menu).getNextStartedActivity()).setup()
				.visible().get();
		// StubServer.start had written the plain root. This points the app under /gateway instead,
		// so its requests can reach the path routed above.
		menu.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("serverUrl", StubServer.server().root() + "/gateway").commit();

		// the last days' reminders, then a chosen period
		ShadowToast.reset();
		click(grid(menu), 0);
		// Read right after the click, the latest dialog is the one the request opened. It must be
		// closed once the error toast shows.
		Dialog first = ShadowDialog.getLatestDialog();
		StubServer.idleUntil(() -> "解析服务器数据错误!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(first.isShowing());
		pickDate(menu, R.id.fragment_menufive_1_0_button1, 2016, 1, 1);
		pickDate(menu, R.id.fragment_menufive_1_0_button2, 2016, 1, 31);
		// Reset again so the first error toast cannot satisfy the second wait.
		ShadowToast.reset();
		menu.findViewById(R.id.fragment_menufive_1_0_button3).performClick();
		Dialog query = ShadowDialog.getLatestDialog();
		StubServer.idleUntil(() -> "解析服务器数据错误!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(query.isShowing());
	}
}

/*
 * Exercises MenuThreeActivity and the MenuThree5_0Activity that its entry 4 opens, against the
 * TaxServer behind StubServer. progress logs in and builds the 5_0 screen. dates checks the
 * empty-date prompt, submits a 2016 range and waits for the result list. closesItsProgress checks
 * that a progress dialog is gone once an expected toast shows. Views are found by names built at
 * run time through id, so tab n uses fragment_menuthree_5_n_ ids. Failure tests point the setting
 * at a closed port, or change stub records in place, and then restore them.
 */
package com.neusoft.tax;

import static com.neusoft.tax.MenuTwoActivityTest.click;
import static com.neusoft.tax.MenuTwoActivityTest.grid;
import static com.neusoft.tax.MenuTwoActivityTest.idle;
import static com.neusoft.tax.MenuTwoActivityTest.pickDate;
import static com.neusoft.tax.MenuTwoActivityTest.shown;
import static com.neusoft.tax.MenuTwoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.Dtll_Fragment;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Xxcx_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Zxgt_Activity;
import com.neusoft.tax.newfragment.menu_three.MenuThree5_0Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** 我要查询: the grid's entries, and 进度结果's 申报, 办理进度 and 物流进度 queries with their details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class MenuThreeActivityTest
{
	// Root returned by StubServer.start, kept so that serverDown(false) can restore it.
	String root;

	@Before
	public void startServer() throws Exception
	{
		root = StubServer.start(RuntimeEnvironment.getApplication());
	}

	/** Points the app at a closed port (a network failure) or back at the stand-in. */
	void serverDown(boolean down)
	{
		// Nothing listens on port 1 of the loopback address, so requests fail to connect and the
		// app shows its network-error toast.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("serverUrl", down ? "http://127.0.0.1:1" : root).commit();
	}

	/** Runs the action, which opens a progress dialog, and checks that the dialog is closed once the toast shows. */
	static void closesItsProgress(Runnable action, String toast) throws Exception
	{
		// Clearing the last toast first means only a toast raised by this action can end the wait.
		ShadowToast.reset();
		action.run();
		// Read straight after the action, the latest dialog must be the progress dialog it opened;
		// the assertion message prints whatever was found instead.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(String.valueOf(progress), progress instanceof ProgressDialog);
		StubServer.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> firstStep(Map<String, Object> record)
	{
		// Records keep their steps as a list of maps under "steps"; the first one is returned so
		// the detail test can change it in place.
		return ((List<Map<String, Object>>) record.get("steps")).get(0);
	}

	/** On the form of tab 5.n: picks 2016 and asks for it. */
	static void query(Activity screen, String n)
	{
		// For n = "2", p gives names such as fragment_menuthree_5_2_button1.
		String p = "fragment_menuthree_5_" + n + "_";
		pickDate(screen, id(p + "button1"), 2016, 1, 1);
		pickDate(screen, id(p + "button2"), 2016, 12, 31);
		screen.findViewById(id(p + "button3")).performClick();
	}

	static String started(Activity activity)
	{
		// Consumes the next started intent and returns its class name, or null when none is
		// pending, so callers can assert that a click started nothing.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Logs in as zhangsan01 from 我要查询's 进度结果 entry, which opens 进度结果, as it does once logged in. */
	static MenuThree5_0Activity progress() throws Exception
	{
		// Before login, entry 4 shows the LoginDialog; the login itself then starts
		// MenuThree5_0Activity, and started consumes that intent.
		MenuThreeActivity menu = MenuTwoActivityTest.fromHome(2, null, null);
		click(grid(menu), 4);
		MenuTwoActivityTest.login("zhangsan01", "Zs123456");
		assertEquals(MenuThree5_0Activity.class.getName(), started(menu));
		// Now logged in, a second click starts the screen directly, and the test builds it from
		// that intent.
		click(grid(menu), 4);
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(MenuThree5_0Activity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MenuThree5_0Activity.class, next).setup().visible().get();
	}

	static ListView dates(Activity screen, String n, int list) throws Exception
	{
		String p = "fragment_menuthree_5_" + n + "_";
		// Submitting before any date is picked must only toast the prompt.
		screen.findViewById(id(p + "button3")).performClick();
		assertEquals("请选择查询日期!", ShadowToast.getTextOfLatestToast());
		pickDate(screen, id(p + "button1"), 2016, 1, 1);
		pickDate(screen, id(p + "button2"), 2016, 12, 31);
		// textView1 shows the picked start date, so 2016,1,1 reads 2016-01-01 and month numbers
		// start at 1.
		assertEquals("2016-01-01", ((TextView) screen.findViewById(id(p + "textView1"))).getText().toString());
		screen.findViewById(id(p + "button3")).performClick();
		// The list view may not exist until the results are shown, so the view is checked for null
		// before its adapter.
		StubServer.idleUntil(() -> screen.findViewById(list) != null
				&& ((ListView) screen.findViewById(list)).getAdapter() != null);
		return (ListView) screen.findViewById(list);
	}

	static int id(String name)
	{
		// Maps a resource name to its id in the app package; getIdentifier returns 0 for a name it
		// does not find.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.neusoft.tax");
	}

	@Test
	public void gridEntriesOpenTheirScreens() throws Exception
	{
		MenuThreeActivity menu = MenuTwoActivityTest.fromHome(2, null, null);
		AdapterView<?> grid = grid(menu);
		// Nine entries. Indices 0, 2, 5, 6 and 8 start a screen with no login; if one does not,
		// the message shows the dialog found instead.
		assertEquals(9, grid.getAdapter().getCount());
		for (int i : new int[] { 0, 2, 5, 6, 8 })
		{
			click(grid, i);
			assertTrue(i + ": " + ShadowDialog.getLatestDialog(), started(menu) != null);
		}
		// 纳税信息, 进度结果 and 在线沟通 ask to log in first
		for (int i : new int[] { 1, 4, 7 })
		{
			click(grid, i);
			assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
			// A login-gated click must start nothing; dismissing its dialog lets the next index
			// show its own.
			assertEquals(null, started(menu));
			ShadowDialog.getLatestDialog().dismiss();
		}
		// After logging in from entry 1, that entry's screen is started, and entry 7 then opens
		// without asking again.
		click(grid, 1);
		MenuTwoActivityTest.login("zhangsan01", "Zs123456");
		assertEquals(Shuiqifuwu_Xxcx_Activity.class.getName(), started(menu));
		click(grid, 7);
		assertEquals(Shuiqifuwu_Zxgt_Activity.class.getName(), started(menu));

		// 大厅实况 stays in this screen and names the tab
		click(grid, 3);
		// Fragment transactions commit asynchronously, so idle runs before Tab1Content is read.
		idle();
		assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.Tab1Content) instanceof Dtll_Fragment);
		TabHost tabs = (TabHost) menu.findViewById(android.R.id.tabhost);
		assertEquals("大厅实况",
				((TextView) tabs.getTabWidget().getChildAt(0).findViewById(android.R.id.title)).getText().toString());
	}

	@Test
	public void filingsAreQueriedEncryptedWithTheirDetails() throws Exception
	{
		MenuThree5_0Activity screen = progress();
		AdapterView<?> grid = grid(screen);
		// The 5_0 grid has five entries; entry 0 opens the filing query, whose views use 5_1 ids.
		assertEquals(5, grid.getAdapter().getCount());
		click(grid, 0);
		ListView filings = dates(screen, "1", R.id.fragment_menuthree_5_1_1_listView1);
		assertEquals(1, filings.getAdapter().getCount());
		assertEquals("个人所得税自行纳税申报表",
				text(filings.getAdapter().getView(0, null, filings), R.id.shenbaojieguo_zb_textView2));
		// Clicking a row opens its details. shown gives the view in which the detail list is
		// found, and the first line's amount is checked.
		click(filings, 0);
		ListView lines = (ListView) shown(R.id.mx_list_dialog_listView1).findViewById(R.id.mx_list_dialog_listView1);
		assertEquals("320.00", text(lines.getAdapter().getView(0, null, lines), R.id.shenbaojieguo_mx_textView8));

		// the scanners of 电子凭证查询 and 个税证明打印登录
		ShadowDialog.getLatestDialog().dismiss();
		// Back returns from the form to the entry grid, which is looked up again before entry 3 is
		// clicked.
		screen.onBackPressed();
		click(grid(screen), 3);
		// Entry 3 starts the zxing CaptureActivity with checkType dzpz instead of opening a query
		// form.
		Intent scan = shadowOf(screen).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		assertEquals("dzpz", scan.getStringExtra("checkType"));
	}

	@Test
	public void applicationsAndDeliveriesShowTheirSteps() throws Exception
	{
		MenuThree5_0Activity screen = progress();
		click(grid(screen), 1);
		// Entry 1 opens the application form, which uses 5_2 ids.
		ListView applications = dates(screen, "2", R.id.fragment_menuthree_5_2_1_listView1);
		assertEquals("个人所得税完税证明开具",
				text(applications.getAdapter().getView(0, null, applications), R.id.ssfcx_zb_textView2));
		click(applications, 0);
		ListView steps = (ListView) shown(R.id.mx_list_dialog_listView1).findViewById(R.id.mx_list_dialog_listView1);
		assertEquals("开具", text(steps.getAdapter().getView(0, null, steps), R.id.ssfcx_mx_textView4));
		assertEquals("2016-03-25 15:00", text(steps.getAdapter().getView(0, null, steps), R.id.ssfcx_mx_textView8));

		ShadowDialog.getLatestDialog().dismiss();
		screen.onBackPressed();
		click(grid(screen), 2);
		// Entry 2 opens the delivery form, which uses 5_3 ids; its details are found through the
		// same mx_list_dialog list.
		ListView deliveries = dates(screen, "3", R.id.fragment_menuthree_5_3_1_listView1);
		assertEquals("投递中", text(deliveries.getAdapter().getView(0, null, deliveries), R.id.wuliuxinxi_zb_textView6));
		click(deliveries, 0);
		steps = (ListView) shown(R.id.mx_list_dialog_listView1).findViewById(R.id.mx_list_dialog_listView1);
		assertEquals("2016-03-26 09:00", text(steps.getAdapter().getView(0, null, steps), R.id.wuliuxinxi_mx_textView4));
	}

	@Test
	public void progressClosesWhenTheServerIsDown() throws Exception
	{
		MenuThree5_0Activity screen = progress();
		// Tab "2" maps to grid entry 1 and "3" to entry 2. For each tab the query fails first;
		// then, after a successful query fills the list, a detail click fails too.
		for (String n : new String[] { "2", "3" })
		{
			click(grid(screen), n.equals("2") ? 1 : 2);
			// The setting is switched only around each failing step and restored right after it,
			// so the steps between them reach the server.
			serverDown(true);
			closesItsProgress(() -> query(screen, n), "网络请求异常!");
			serverDown(false);
			// The dates that query picked stay on the form, so pressing the button again resubmits
			// them to the restored server.
			screen.findViewById(id("fragment_menuthree_5_" + n + "_button3")).performClick();
			int listId = id("fragment_menuthree_5_" + n + "_1_listView1");
			StubServer.idleUntil(() -> screen.findViewById(listId) != null);
			ListView list = (ListView) screen.findViewById(listId);
			serverDown(true);
			// The detail request fails as well and must close its own progress dialog.
			closesItsProgress(() -> click(list, 0), "网络请求异常!");
			serverDown(false);
			// Back leaves the form so the next pass can click the entry grid.
			screen.onBackPressed();
		}
	}

	@Test
	public void progressClosesOnAnUnreadableDetail() throws Exception
	{
		MenuThree5_0Activity screen = progress();
		// a step whose handler is sent as a number where the app reads text
		Map<String, Object> application = firstStep(StubServer.server().list("applications").get(2));
		// Row 0 of each 2016 list is expected to show these records, so their changed first step
		// makes the detail reply unreadable.
		Map<String, Object> delivery = firstStep(StubServer.server().list("deliveries").get(1));
		try
		{
			application.put("BLR", 1);
			delivery.put("BLR", 1);
			for (String n : new String[] { "2", "3" })
			{
				click(grid(screen), n.equals("2") ? 1 : 2);
				ListView list = dates(screen, n, id("fragment_menuthree_5_" + n + "_1_listView1"));
				closesItsProgress(() -> click(list, 0), "解析服务器数据错误!");
				screen.onBackPressed();
			}
		}
		finally
		{
			// finally puts the text back even when an assertion fails, since the server and its
			// data last for the whole JVM and are shared with later tests.
			application.put("BLR", "赵敏");
			delivery.put("BLR", "赵敏");
		}
	}
}

/*
 * Robolectric tests that open the 税企服务 screens from their menus and grids, then check which URL
 * each screen's web view loads. That URL is either a bundled asset page under ASSETS or a page on
 * the local stub server, whose base URL setUp keeps in root. Each test builds a menu activity and
 * clicks an entry through pick or tile. follow then builds the activity that the click started
 * from its intent. Login state lives in the "loginMessage" preferences that login writes, so tests
 * call login before any click that needs it, and call it again to switch user type. Some server
 * pages are also fetched over HTTP to check their content.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.tax.MenuFiveActivity;
import com.neusoft.tax.MenuFourActivity;
import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.MenuThreeActivity;
import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.base.CryptoUtil;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.util.JsBridge;
import com.rennolio.itaxer.activity.EChatOnlineActivity;
import com.rennolio.itaxer.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.TaxServer;

/** 税企服务 page screens: each opens from its menu and shows its local page or the web host's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class ShuiqifuwuPagesTest
{
	// Expected asset URLs are this prefix followed by the page's relative path and any query, for
	// example ASSETS + "zcjs/zcjs.html".
	static final String ASSETS = "file:///android_asset/apps/H5291D269/";
	Application app;
	String root;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		// This runs before every test, and every expected server page URL starts with the base URL
		// it returns.
		root = StubServer.start(app);
	}

	/** The first taxpayer of the stand-in's start data, logged in with the user type given. */
	void login(String userType)
	{
		// commit() writes synchronously, so a click made right after it already reads the new flag
		// and userType. A second call overwrites the same keys, which is how a test switches from
		// user type "0" to "1".
		app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("flag", "true")
				.putString("swzclsh", "hbqy001").putString("userName", "湖北示例商贸有限公司")
				.putString("nsrsbh", "91420100000000001X").putString("nsrlsh", "10142010000001")
				.putString("userType", userType).commit();
	}

	static <T extends Activity> T open(Class<T> type)
	{
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// views and listeners are ready when the method returns.
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Builds the activity the last click started, which must be of the type. */
	<T extends Activity> T follow(Class<T> type)
	{
		// getNextStartedActivity removes the intent from the queue, so each follow consumes
		// exactly one start made by the clicks before it.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building the activity with the same intent passes on the extras the caller set, and the
		// screen builds its page URL from those extras.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the entry of the menu grid of a menu screen. */
	static void pick(Activity menu, int position)
	{
		// performItemClick runs the grid's item listener just as a tap would. The view comes fresh
		// from the adapter, and both the position and the id are the entry index.
		AdapterView<?> grid = (AdapterView<?>) menu.findViewById(R.id.newfragment_menu_gridView);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		// Idling the main looper runs anything the click posted, such as a dialog or an activity
		// start, before the test asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Searches the view tree depth first and returns the first WebView it finds, or null when
	// there is none.
	static WebView webView(View view)
	{
		if (view instanceof WebView)
		{
			return (WebView) view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				WebView found = webView(((ViewGroup) view).getChildAt(i));
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** The page the screen's web view shows. */
	static String page(Activity activity)
	{
		// getLastLoadedUrl reports the most recent load, so after a tab click it gives that tab's
		// page rather than the first page.
		return shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
	}

	static String title(Activity activity)
	{
		return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
	}

	static String fetch(String url) throws Exception
	{
		// The "\\A" delimiter matches only at the start of input, so next() returns the whole body
		// as a single token. Try-with-resources closes both the scanner and the stream.
		try (InputStream in = new URL(url).openStream(); Scanner text = new Scanner(in, "UTF-8"))
		{
			return text.useDelimiter("\\A").next();
		}
	}

	@Test
	public void policyPageOpensFromHome() throws Exception
	{
		// Home icon 5 opens the policy screen.
		open(NewMainActivity.class).menuIcons.get(5).performClick();
		Shuiqifuwu_Zcfg_Activity policy = follow(Shuiqifuwu_Zcfg_Activity.class);
		assertEquals("税费政策", title(policy));
		assertEquals(ASSETS + "zcjs/zcjs.html", page(policy));
		// Reading the asset file checks that the page actually ships in the app's assets, not only
		// that its URL was loaded.
		try (InputStream asset = policy.getAssets().open("apps/H5291D269/zcjs/zcjs.html"))
		{
			assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>税费政策</h3>"));
		}
	}

	@Test
	public void queryMenuOpensItsPagesAndAsksForALoginFirstWhereNeeded() throws Exception
	{
		MenuThreeActivity menu = open(MenuThreeActivity.class);
		// Entry 7 needs a login. With none saved, no activity starts and a LoginDialog is shown
		// instead.
		pick(menu, 7);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

		// Entries 5 and 6 open without a login.
		pick(menu, 5);
		assertEquals(ASSETS + "zqrl/zqrl.html", page(follow(Shuiqifuwu_Zqrl_Activity.class)));
		pick(menu, 6);
		assertEquals(ASSETS + "bnss/bnss.html", page(follow(Shuiqifuwu_Bnss_Activity.class)));

		login("0");
		pick(menu, 7);
		Shuiqifuwu_Zxgt_Activity chat = follow(Shuiqifuwu_Zxgt_Activity.class);
		assertEquals("在线沟通", title(chat));
		// The chat page takes the saved swzclsh as yhbm and the saved userName as name, and the
		// name appears unencoded in the URL.
		assertEquals(ASSETS + "zxgt/chat.html?yhbm=hbqy001&name=湖北示例商贸有限公司", page(chat));

		// 办税指南 and 操作文档: the web host's pages, served by the stand-in
		pick(menu, 0);
		Shuiqifuwu_Nsfd_Activity guide = follow(Shuiqifuwu_Nsfd_Activity.class);
		// The doubled slash after webroot is part of the URL the screen builds, and the assertion
		// expects it exactly.
		assertEquals(root + "/webroot//mobile/bszn.jsp", page(guide));
		assertTrue(fetch(page(guide)).contains("税务登记办理指南"));
		// The second tab button swaps the loaded page and moves the selected state onto itself.
		guide.framebtn_bm2.performClick();
		assertEquals(root + "/webroot//mobile/bsfd.jsp", page(guide));
		assertTrue(guide.framebtn_bm2.isSelected() && !guide.framebtn_bm1.isSelected());

		pick(menu, 8);
		Shuiqifuwu_Xzzq_Activity downloads = follow(Shuiqifuwu_Xzzq_Activity.class);
		assertEquals("下载专区", title(downloads));
		// The download tabs differ only in type: the first tab loads type=25 and the third loads
		// type=27.
		assertEquals(root + "/webroot//mobile/swdt.jsp?type=25", page(downloads));
		downloads.framebtn_bm3.performClick();
		assertEquals(root + "/webroot//mobile/swdt.jsp?type=27", page(downloads));
		assertTrue(fetch(page(downloads)).contains("移动办税操作手册"));
	}

	@Test
	public void taxInfoShowsThreeTabsWithTheEncryptedTaxpayerId() throws Exception
	{
		login("0");
		pick(open(MenuThreeActivity.class), 1);
		Shuiqifuwu_Xxcx_Activity info = follow(Shuiqifuwu_Xxcx_Activity.class);
		assertEquals("纳税信息", title(info));
		// The key ends with the current calendar year, so the expected value changes from year to
		// year and has to be computed here rather than written out.
		String key = "hbqy" + "HbAp" + Calendar.getInstance().get(Calendar.YEAR);
		// The cipher text is URL-encoded twice. A '+' in it therefore becomes "%2B" and then
		// "%252B".
		String enc = URLEncoder.encode(URLEncoder.encode(CryptoUtil.encrypt("91420100000000001X", key), "UTF-8"),
				"UTF-8");
		// All three tab pages share this query, and only the page file changes between tabs.
		String query = "?usercode=hbqy001&nsrlsh=10142010000001&usercodeEnc=" + enc;
		assertEquals(ASSETS + "nsxx/djxx.html" + query, page(info));
		info.findViewById(R.id.framebtn_bm2).performClick();
		assertEquals(ASSETS + "nsxx/sbxx.html" + query, page(info));
		info.findViewById(R.id.framebtn_bm3).performClick();
		assertEquals(ASSETS + "nsxx/skxx.html" + query, page(info));
		assertTrue(info.findViewById(R.id.framebtn_bm3).isSelected());

		// a natural person: the personal pages with the name, and no filing tab
		login("1");
		pick(open(MenuThreeActivity.class), 1);
		Shuiqifuwu_Xxcx_Activity person = follow(Shuiqifuwu_Xxcx_Activity.class);
		assertEquals(View.GONE, person.findViewById(R.id.framebtn_bm2).getVisibility());
		assertEquals(ASSETS + "nsxx/djxx_gr.html?usercode=hbqy001&nsrlsh=10142010000001&uname=湖北示例商贸有限公司"
				+ "&usercodeEnc=" + enc, page(person));
	}

	@Test
	public void bookingOpensFromMyPreApplicationsForRegisteredTaxpayersOnly() throws Exception
	{
		// A user of type "1" gets a toast and no activity start.
		login("1");
		pick(open(MenuOneActivity.class), 2);
		assertEquals("本功能暂只对已有税务登记的纳税人开放！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		login("0");
		pick(open(MenuOneActivity.class), 2);
		Shuiqifuwu_Wsyy_Activity booking = follow(Shuiqifuwu_Wsyy_Activity.class);
		// On this screen usercode carries the nsrsbh value rather than swzclsh.
		String query = "?usercode=91420100000000001X&nsrlsh=10142010000001&nsrsbh=91420100000000001X";
		assertEquals(ASSETS + "wsyy/wsyy_one.html" + query, page(booking));
		booking.findViewById(R.id.framebtn_bm2).performClick();
		assertEquals(ASSETS + "wsyy/wsyy_list.html" + query, page(booking));
	}

	@Test
	public void noticesSuggestionsSurveyAndComplaintsOpenFromTheirMenus() throws Exception
	{
		pick(open(MenuFiveActivity.class), 1);
		Shuiqifuwu_Xxgk_Activity notices = follow(Shuiqifuwu_Xxgk_Activity.class);
		assertEquals("通知公告", title(notices));
		assertEquals(ASSETS + "swdt/swdt.html?type=2", page(notices));

		MenuFourActivity opinions = open(MenuFourActivity.class);
		pick(opinions, 0);
		assertEquals(ASSETS + "fwjy/fwjy.html", page(follow(Shuiqifuwu_Fwjy_Activity.class)));
		pick(opinions, 1);
		assertEquals(ASSETS + "wjdc/wjdc.html", page(follow(Shuiqifuwu_Wjdc_Activity.class)));
		pick(opinions, 2);
		Shuiqifuwu_gzfw_Activity complaints = follow(Shuiqifuwu_gzfw_Activity.class);
		assertEquals("举报投诉", title(complaints));
		assertEquals(root + "/webroot//mobile/wdts.jsp", page(complaints));
		complaints.framebtn_bm2.performClick();
		assertEquals(root + "/webroot//mobile/tsxxcx.jsp", page(complaints));
		// The query page is fetched with a number parameter to check the reply the server holds
		// for that complaint.
		assertTrue(fetch(page(complaints) + "?number=TS2001").contains("已责成该服务厅增开窗口"));
	}

	/** A tile of the service grid, as its adapter makes it. */
	static View tile(GridView grid, int position)
	{
		// A null convertView makes the adapter build a new tile on every call.
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void serviceGridOpensItsTilesAndLogsIntoTheChat() throws Exception
	{
		Nashuifuwu_Main_Activity main = open(Nashuifuwu_Main_Activity.class);
		GridView grid = (GridView) main.findViewById(R.id.shuiqifuwu_main_grid);
		// The grid holds 11 tiles, and the positions used below follow this order.
		assertEquals(11, grid.getAdapter().getCount());
		tile(grid, 2).performClick();
		assertEquals(ASSETS + "zcjs/zcjs.html", page(follow(Shuiqifuwu_Zcfg_Activity.class)));
		// a recycled tile shows the app that it now opens
		View recycled = grid.getAdapter().getView(3, tile(grid, 2), grid);
		assertEquals("12366知识库", ((TextView) recycled.findViewById(R.id.app_name)).getText().toString());

		// Tile 9 is the chat entry. Without a login it shows a LoginDialog and starts nothing.
		tile(grid, 9).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

		login("0");
		tile(grid, 10).performClick();
		Shuiqifuwu_Wdfw_Activity mine = follow(Shuiqifuwu_Wdfw_Activity.class);
		// The usercode in the wddy page URL comes from the saved swzclsh.
		assertEquals(root + "/webroot//mobile/wddy.jsp?usercode=hbqy001", page(mine));
		assertTrue(fetch(page(mine)).contains("订阅：增值税政策更新"));

		tile(grid, 9).performClick();
		// The chat login calls the server off the main thread, so the test idles until the start
		// is queued. peek leaves the intent in place for the get below.
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(EChatOnlineActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		PrefsHelper prefs = PrefsHelper.getInstance(app);
		// After the login, userServerId is "U" followed by the swzclsh. userToken is the access
		// token of the first echat user the server recorded.
		assertEquals("Uhbqy001", prefs.getString("userServerId"));
		assertEquals(StubServer.server().list("echatUsers").get(0).get("access_token"), prefs.getString("userToken"));

		// Tile 6 switches the tab content to Dtll_Fragment rather than starting an activity.
		// Idling lets the fragment transaction commit.
		tile(grid, 6).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.Tab1Content) instanceof Dtll_Fragment);
		assertEquals("服务大厅", ((TextView) main.findViewById(android.R.id.tabs).findViewById(android.R.id.title))
				.getText().toString());
	}

	@Test
	public void pageScriptShowsAndClosesTheWaitingDialogFromItsOwnThread() throws Exception
	{
		tile((GridView) open(Nashuifuwu_Main_Activity.class).findViewById(R.id.shuiqifuwu_main_grid), 2).performClick();
		Activity policies = follow(Shuiqifuwu_Zcfg_Activity.class);
		// The page's web view carries a JsBridge registered under the name "Android".
		JsBridge bridge = (JsBridge) shadowOf(webView(policies.getWindow().getDecorView())).getJavascriptInterface("Android");
		// Each bridge call runs on its own thread, the way a page script would call it. join and
		// then idle let whatever the call posts to the main thread run before the dialog is
		// checked.
		Thread script = new Thread(bridge::openJs);
		script.start();
		script.join();
		shadowOf(Looper.getMainLooper()).idle();
		// The same dialog object that openJs showed is checked again after closeJs.
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting.isShowing());
		script = new Thread(bridge::closeJs);
		script.start();
		script.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(waiting.isShowing());
	}

	@Test
	public void aRefusedChatLoginIsTriedOnceMore() throws Exception
	{
		AtomicInteger tries = new AtomicInteger();
		// This route answers every chat login with code 1, and the counter records how many
		// requests the client makes.
		StubServer.server().route("/refusingChat/echatJiekou.json", r -> {
			tries.incrementAndGet();
			return TaxServer.Response.text("application/json;charset=UTF-8", "{\"code\":1,\"message\":\"用户不存在\"}");
		});
		Nashuifuwu_Main_Activity main = open(Nashuifuwu_Main_Activity.class);
		// webUrl_by_login is static, so it keeps pointing at the refusing route for the rest of
		// this process.
		UrlConfig.webUrl_by_login = root + "/refusingChat/echatJiekou.json?type=YH&code=";
		login("0");
		tile((GridView) main.findViewById(R.id.shuiqifuwu_main_grid), 9).performClick();
		// Once two tries have arrived, the loop keeps idling for 1.5 seconds. A third try or a
		// late activity start in that window would fail the assertions.
		StubServer.idleUntil(() -> tries.get() >= 2);
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(2, tries.get());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}

/*
 * Tests the hall list and hall status screens against the local server of StubServer.start. setUp
 * clears the city and coordinates that PrefsHelper keeps. openHalls() builds the query menu, picks
 * entry 3 through ShuiqifuwuPagesTest.pick, and waits until the Dtll_Fragment has bound its list.
 * The tests check row texts, the congestion icon, distances and a picked city. They then open
 * Dtzt_Fragment or Dtzt_Fragment_p and check its figures, snapshot image, refresh toast and the
 * URL its web tab loads. DatingliuliangActivity is also shown hosting the hall list in its own
 * tab.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.tax.DatingliuliangActivity;
import com.neusoft.tax.MenuThreeActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.StubServer;
import com.rennolio.itaxer.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** 大厅实况 (the halls of a city, found by location or picked) and 大厅状态 (one hall), from 我要查询. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class HallTest
{
	Application app;
	String root;
	MenuThreeActivity menu;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		// The server root is needed for the web-tab URL in hallStatusWebTabShowsTheHostsHall.
		root = StubServer.start(app);
		// the chat part's preferences outlive a test: no city picked, no position known yet
		PrefsHelper prefs = PrefsHelper.getInstance(app);
		prefs.putString("shuiqifuwu_cityname", "");
		prefs.putString("latitude", "");
		prefs.putString("longitude", "");
	}

	Fragment shown()
	{
		return menu.getSupportFragmentManager().findFragmentById(R.id.Tab1Content);
	}

	/** Opens 我要查询 and taps 大厅实况; returns the hall list once the server's reply shows. */
	ListView openHalls() throws Exception
	{
		// A fresh activity on every call, so a second call picks up changed location preferences.
		menu = Robolectric.buildActivity(MenuThreeActivity.class).setup().visible().get();
		ShuiqifuwuPagesTest.pick(menu, 3);
		return halls();
	}

	ListView halls() throws Exception
	{
		// bindlist is set once the server's reply is bound, so the list has its rows.
		StubServer.idleUntil(() -> shown() instanceof Dtll_Fragment && ((Dtll_Fragment) shown()).bindlist != null);
		return ((Dtll_Fragment) shown()).listView;
	}

	static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void hallsOfTheDefaultCityWithoutALocationFix() throws Exception
	{
		ListView halls = openHalls();
		Dtll_Fragment fragment = (Dtll_Fragment) shown();
		assertEquals("大厅实况", ((TextView) menu.findViewById(android.R.id.tabs).findViewById(android.R.id.title))
				.getText().toString());
		// With no location fix the default city's halls are listed.
		assertEquals("武汉市", fragment.tvCityname.getText().toString());
		assertTrue(text(fragment.currView, R.id.currTime).startsWith("采集时间:"));
		assertEquals(3, halls.getAdapter().getCount());
		// Row 1 is the congested hall. With no coordinates its distance reads as unknown and its
		// icon is the red drawable.
		View congested = halls.getAdapter().getView(1, null, halls);
		assertEquals("武汉市武昌区办税服务厅", text(congested, R.id.title));
		assertEquals("027-87300002", text(congested, R.id.bootomText2));
		assertEquals("距离未知", text(congested, R.id.bootomText3));
		assertEquals(R.drawable.shuiqifuwu_red,
				shadowOf(((ImageView) congested.findViewById(R.id.rigthImg)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void hallsOfTheLocatedCityWithTheirDistance() throws Exception
	{
		// Location preferences in "setting" make 黄石市 the city and give coordinates for the
		// distance.
		app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("locLatitude", "30.20")
				.putString("locLongitude", "114.95").putString("locCity", "黄石市").commit();
		ListView halls = openHalls();
		assertEquals("黄石市", ((Dtll_Fragment) shown()).tvCityname.getText().toString());
		assertEquals(1, halls.getAdapter().getCount());
		View hall = halls.getAdapter().getView(0, null, halls);
		assertEquals("黄石市下陆区办税服务厅", text(hall, R.id.title));
		// 30.20, 114.95 is shown as 1.5 km from the listed hall.
		assertEquals("1.5千米", text(hall, R.id.bootomText3));
		// The latitude is stored as "30.2", the text of the parsed number rather than the "30.20"
		// that was put in.
		assertEquals("30.2", ((Dtll_Fragment) shown()).mSpUtil.getString("latitude"));

		// under a kilometre away
		app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("locLatitude", "30.2080")
				.putString("locLongitude", "114.9580").commit();
		halls = openHalls();
		// Moving to 30.2080, 114.9580 gives 0.4 km, still shown with one decimal in kilometres.
		assertEquals("0.4千米", text(halls.getAdapter().getView(0, null, halls), R.id.bootomText3));
	}

	@Test
	public void aPickedCityIsKeptAndItsHallsShow() throws Exception
	{
		openHalls();
		((Dtll_Fragment) shown()).currView.findViewById(R.id.rl_map_title).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		CityList_Fragment cities = (CityList_Fragment) shown();
		((EditText) cities.getView().findViewById(R.id.filter_edit)).setText("黄");
		ListView list = (ListView) cities.getView().findViewById(R.id.country_lvcountry);
		// Filtering by "黄" leaves two cities. Row 1 is 黄冈市, so row 0, which is picked, is 黄石市.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("黄冈市", list.getAdapter().getItem(1));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();

		ListView halls = halls();
		assertEquals("黄石市", ((Dtll_Fragment) shown()).tvCityname.getText().toString());
		assertEquals(1, halls.getAdapter().getCount());
	}

	@Test
	public void aHallShowsItsStatusAndSnapshotDuringOpeningHours() throws Exception
	{
		ListView halls = openHalls();
		View closed = halls.getAdapter().getView(2, null, halls);
		View congested = halls.getAdapter().getView(1, null, halls);
		// The hour is read once, so both branches below agree. 8 to 18 inclusive counts as opening
		// hours in these assertions.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Row 2 is a hall without a live view. Its toast depends on whether the time is within
		// opening hours.
		halls.performItemClick(closed, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(hour >= 8 && hour <= 18 ? "大厅实况暂未开通" : "非在线服务时间暂不提供大厅实况",
				ShadowToast.getTextOfLatestToast());

		Dtzt_Fragment status;
		if (hour >= 8 && hour <= 18)
		{
			halls.performItemClick(congested, 1, 1);
			shadowOf(Looper.getMainLooper()).idle();
			status = (Dtzt_Fragment) shown();
		}
		else
		{
			// out of hours the list opens no hall: the status screen is shown the way the list shows it
			status = new Dtzt_Fragment();
			menu.getSupportFragmentManager().beginTransaction().replace(R.id.Tab1Content, status).commit();
			// 10002 is the congested hall's code, as the web-tab URL below confirms.
			status.loadDtzt("10002");
			shadowOf(Looper.getMainLooper()).idle();
		}
		View view = status.getView();
		// Waits for both the hall name and the snapshot image.
		StubServer.idleUntil(() -> text(view, R.id.text_Info).length() > 0
				&& ((ImageView) view.findViewById(R.id.currMonitorImg)).getDrawable() != null);
		assertEquals("武汉市武昌区办税服务厅", text(view, R.id.text_Info));
		assertEquals("等候人数:41人", text(view, R.id.leftrow2));
		assertEquals("大厅状态 :拥堵", text(view, R.id.rightrow2));
		assertNotNull(((BitmapDrawable) ((ImageView) view.findViewById(R.id.currMonitorImg)).getDrawable()).getBitmap());

		view.findViewById(R.id.rightbootom).performClick();
		// The refresh control reports success with a toast.
		StubServer.idleUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));

		view.findViewById(R.id.tv_tab_2).performClick();
		// The web tab hides the monitor view and loads a bundled page with the hall code as dtbm.
		assertEquals(View.GONE, view.findViewById(R.id.currMonitor).getVisibility());
		assertEquals("file:///android_asset/apps/H5291D269/dtxx/dtgj.html?dtbm=10002",
				shadowOf(ShuiqifuwuPagesTest.webView(view.findViewById(R.id.frame))).getLastLoadedUrl());
	}

	@Test
	public void hallStatusWebTabShowsTheHostsHall() throws Exception
	{
		for (String hall : new String[] { "10001", "20001" })
		{
			DatingliuliangActivity traffic = Robolectric.buildActivity(DatingliuliangActivity.class).setup().get();
			// The hall code goes into the host controller's JSON under "key", and the web tab
			// builds its URL from it.
			traffic.getController().getJsonObject().put("key", hall);
			Dtzt_Fragment_p status = new Dtzt_Fragment_p();
			traffic.getSupportFragmentManager().beginTransaction().replace(R.id.Tab1Content, status).commit();
			shadowOf(Looper.getMainLooper()).idle();
			status.getView().findViewById(R.id.tv_tab_2).performClick();
			// The URL is the server root, the page path and the code, for each of the two codes.
			assertEquals(root + "/nsfwpt/mobile/dtgj.jsp?dtbm=" + hall,
					shadowOf((WebView) status.getView().findViewById(R.id.webview)).getLastLoadedUrl());
		}
	}

	@Test
	public void hallTrafficScreenShowsTheHallsInItsOwnTab() throws Exception
	{
		DatingliuliangActivity traffic = Robolectric.buildActivity(DatingliuliangActivity.class).setup().get();
		// The screen's own hall list fragment loads the same three halls.
		StubServer.idleUntil(() -> ((Dtll_Fragment) traffic.dtllFragment).bindlist != null);
		assertEquals(3, ((Dtll_Fragment) traffic.dtllFragment).listView.getAdapter().getCount());
		assertEquals("大厅流量", ((TextView) traffic.findViewById(android.R.id.tabs).findViewById(android.R.id.title))
				.getText().toString());
	}
}

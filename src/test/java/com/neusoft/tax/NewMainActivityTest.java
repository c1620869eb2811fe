/*
 * Tests the NewMainActivity home screen against the TaxServer started by StubServer. It covers
 * where the menuIcons entries lead, the login required for entry 1, the banner ViewPager's page
 * count from either the built-in images or a cached URL list, and the double back press. Started
 * screens are read from the application's shadow.
 */
package com.neusoft.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.base.ObjectSerializer;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Zcfg_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Home: the banner, the six menu entries (申报缴税 asks for a login first), back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest
{
	Application app;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		StubServer.start(app);
	}

	NewMainActivity home()
	{
		// Built without visible(). A fresh home reads the preferences as they stand then, which
		// the login and banner checks rely on.
		return Robolectric.buildActivity(NewMainActivity.class).setup().get();
	}

	String opened(NewMainActivity home, int entry)
	{
		// getNextStartedActivity consumes the intent, so each call sees only the screen its own
		// click started.
		home.menuIcons.get(entry).performClick();
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void menuOpensItsScreensAndAsksForALoginBeforePaying()
	{
		NewMainActivity home = home();
		assertEquals("我的预申请", home.menuLabels.get(0).getText().toString());
		assertEquals("税费政策", home.menuLabels.get(5).getText().toString());
		assertEquals(MenuOneActivity.class.getName(), opened(home, 0));
		assertEquals(MenuThreeActivity.class.getName(), opened(home, 2));
		assertEquals(MenuFourActivity.class.getName(), opened(home, 3));
		assertEquals(MenuFiveActivity.class.getName(), opened(home, 4));
		assertEquals(Shuiqifuwu_Zcfg_Activity.class.getName(), opened(home, 5));

		home.menuIcons.get(1).performClick();
		// Without a login, 申报缴税 starts nothing and shows a LoginDialog.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// With flag "true" under loginMessage, a newly built home opens MenuTwoActivity from entry
		// 1 without asking.
		app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("flag", "true")
				.putString("userName", "张三").commit();
		assertEquals(MenuTwoActivity.class.getName(), opened(home(), 1));
	}

	@Test
	public void bannerShowsTheCachedImagesElseTheBuiltInOnes() throws Exception
	{
		ViewPager pages = (ViewPager) home().findViewById(R.id.vp);
		// The adapter counts two pages beyond the images, so the three built-in images give 3 + 2
		// = 5.
		assertEquals(3 + 2, pages.getAdapter().getCount());

		// The serialized list stored under test/imagurlelist replaces the built-in images, so two
		// URLs give 2 + 2 = 4.
		String root = StubServer.start(app);
		app.getSharedPreferences("test", Context.MODE_PRIVATE).edit().putString("imagurlelist",
				ObjectSerializer.serialize(Arrays.asList(root + "/banner/1.png", root + "/banner/2.png"))).commit();
		pages = (ViewPager) home().findViewById(R.id.vp);
		assertEquals(2 + 2, pages.getAdapter().getCount());
	}

	@Test
	public void backTwiceLeaves()
	{
		NewMainActivity home = home();
		home.onBackPressed();
		// The first back only toasts and the activity keeps running; the second, right after,
		// finishes it.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}

/*
 * Builds MenuSixActivity directly, not from home, and checks the title of its first tab and that
 * its grid adapter holds no entries. The RealTabHost shadows let the framework's TabHost build the
 * indicator whose android.R.id.title view is read.
 */
package com.neusoft.tax;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 我的下载 (nothing opens it): its tab and its grid, which the code leaves empty. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class MenuSixActivityTest
{
	@Test
	public void opensWithAnEmptyGrid() throws Exception
	{
		MenuSixActivity menu = Robolectric.buildActivity(MenuSixActivity.class).setup().visible().get();
		TabHost tabs = (TabHost) menu.findViewById(android.R.id.tabhost);
		assertEquals("我的下载",
				((TextView) tabs.getTabWidget().getChildAt(0).findViewById(android.R.id.title)).getText().toString());
		assertEquals(0, MenuTwoActivityTest.grid(menu).getAdapter().getCount());
	}
}

/*
 * Checks that MenuFourActivity, reached through fromHome with index 3, has exactly three grid
 * entries, and that clicking them in order starts Shuiqifuwu_Fwjy_Activity,
 * Shuiqifuwu_Wjdc_Activity and Shuiqifuwu_gzfw_Activity.
 */
package com.neusoft.tax;

import static com.neusoft.tax.MenuTwoActivityTest.click;
import static com.neusoft.tax.MenuTwoActivityTest.grid;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;

import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Fwjy_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Wjdc_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_gzfw_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 我有意见 and 我的下载: their grids. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class MenuFourActivityTest
{
	@Test
	public void entriesOpenTheirScreensFromHome() throws Exception
	{
		MenuFourActivity menu = MenuTwoActivityTest.fromHome(3, null, null);
		AdapterView<?> grid = grid(menu);
		Class<?>[] screens = { Shuiqifuwu_Fwjy_Activity.class, Shuiqifuwu_Wjdc_Activity.class,
				Shuiqifuwu_gzfw_Activity.class };
		// The count must match the array, so an added or removed entry fails here before any
		// click.
		assertEquals(screens.length, grid.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++)
		{
			click(grid, i);
			// getNextStartedActivity consumes each intent, so every click is checked against only
			// the screen it started.
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

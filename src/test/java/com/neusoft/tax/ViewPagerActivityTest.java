/*
 * Tests ViewPagerActivity's three-page guide. Each dot in welcomedot is enabled only while its
 * page is current, and startButton's target depends on the set_flag extra. Started screens are
 * read through the activity's shadow.
 */
package com.neusoft.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.way.locus.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide: three pages, the dot of the current page lit, the last page's button opens the app. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest
{
	@Test
	public void pagesMoveTheDotAndTheButtonOpensHome()
	{
		ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class).setup().visible().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.newmainviewpager);
		LinearLayout dots = (LinearLayout) activity.findViewById(R.id.welcomedot);
		assertEquals(3, pager.getAdapter().getCount());
		// Page 0 starts as current, so only its dot is enabled; after setCurrentItem(2), dot 2 is
		// enabled and dot 0 is not.
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(2).isEnabled());

		pager.setCurrentItem(2);
		assertFalse(dots.getChildAt(0).isEnabled());
		assertTrue(dots.getChildAt(2).isEnabled());

		// Without the extra, the button starts NewMainActivity and finishes the guide, so back
		// does not return to it.
		activity.startButton.performClick();
		assertEquals(NewMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withAGesturePasswordTheButtonOpensTheUnlock()
	{
		// set_flag true sends the button to com.way.locus.LoginActivity instead. visible() is left
		// out because only the click's started intent is checked.
		Intent intent = new Intent().putExtra("set_flag", true);
		ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
		activity.startButton.performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

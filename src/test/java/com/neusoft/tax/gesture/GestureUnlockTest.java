/*
 * Checks the gesture unlock screen against a pattern saved in the GESTUREPWD preferences. The
 * matching pattern starts NewMainActivity and finishes the screen, while a different pattern gives
 * an error toast and the screen stays open. An empty saved pattern sends the user home during
 * setup, with no drawing at all. Patterns are drawn with SetGesturePwdActivityTest.touch, so the
 * grid geometry assumed there applies here too.
 */
package com.neusoft.tax.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;
import com.way.locus.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gesture unlock at start: the saved pattern opens home, another one is refused. */
@RunWith(RobolectricTestRunner.class)
public class GestureUnlockTest
{
	/**
	 * Saves "048" as the pattern and then draws the given grid indices: DOWN on the first, MOVE
	 * through the rest and UP on the last. unlockWith(0, 4, 8) therefore traces the saved
	 * diagonal.
	 */
	LoginActivity unlockWith(int... points)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).edit()
				.putBoolean("SET_FLAG", true).putString("GUE_PWD", "048").commit();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
		View pad = ((LinearLayout) activity.findViewById(R.id.activity_gesture_nine_con)).getChildAt(0);
		// A layout pass and an idle give the pad the width and height that touch needs to place
		// the points.
		pad.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < points.length; i++)
		{
			SetGesturePwdActivityTest.touch(pad, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i]);
		}
		SetGesturePwdActivityTest.touch(pad, MotionEvent.ACTION_UP, points[points.length - 1]);
		return activity;
	}

	@Test
	public void savedPatternOpensHome()
	{
		LoginActivity activity = unlockWith(0, 4, 8);
		assertEquals(NewMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noSavedPatternOpensHomeAtOnce()
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).edit()
				.putBoolean("SET_FLAG", true).putString("GUE_PWD", "").commit();
		// Built without visible() and never touched, the screen is expected to redirect during
		// setup alone.
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(NewMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void otherPatternIsRefused()
	{
		LoginActivity activity = unlockWith(0, 1, 2);
		// With a wrong pattern, nothing is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		assertEquals("手势密码错误，请重新绘制", ShadowToast.getTextOfLatestToast());
	}
}

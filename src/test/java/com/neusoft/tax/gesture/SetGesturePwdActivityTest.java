/*
 * Draws on the gesture-setting screen's pad with synthetic touch events and checks what the
 * activity saves and returns. A drawn pattern is stored under GUE_PWD in GESTUREPWD as its grid
 * indices joined into one string, and is also returned with result code 1 in the lockString extra
 * before the activity finishes. A tap that hits no point saves nothing and keeps the activity
 * open. touch maps a grid index to pad coordinates and is shared with GestureUnlockTest.
 */
package com.neusoft.tax.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.tax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SetGesturePwdActivityTest
{
	@Test
	public void drawnPatternIsSavedAndReturned()
	{
		SetGesturePwdActivity activity = Robolectric.buildActivity(SetGesturePwdActivity.class).setup().visible().get();
		LinearLayout container = activity.findViewById(R.id.activity_gesture_nine_con);
		View pad = container.getChildAt(0);
		// Forces a layout pass so that getWidth and getHeight are non-zero before touch computes
		// coordinates.
		pad.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();

		touch(pad, MotionEvent.ACTION_DOWN, 0);
		touch(pad, MotionEvent.ACTION_MOVE, 4);
		touch(pad, MotionEvent.ACTION_MOVE, 8);
		touch(pad, MotionEvent.ACTION_UP, 8);

		assertEquals("048", activity.getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).getString("GUE_PWD", null));
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(1, shadow.getResultCode());
		assertEquals("048", shadow.getResultIntent().getStringExtra("lockString"));
		assertEquals(true, activity.isFinishing());
	}

	@Test
	public void aTapBesideThePointsOfAFreshPadSavesNothing()
	{
		SetGesturePwdActivity activity = Robolectric.buildActivity(SetGesturePwdActivity.class).setup().visible().get();
		View pad = ((LinearLayout) activity.findViewById(R.id.activity_gesture_nine_con)).getChildAt(0);
		shadowOf(Looper.getMainLooper()).idle();

		long now = SystemClock.uptimeMillis();
		// A tap at (1,1), in the pad's top-left corner, falls beside every point.
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertNull(activity.getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).getString("GUE_PWD", null));
		assertFalse(activity.isFinishing());

		// the next touch clears the pad; then a pattern is taken
		touch(pad, MotionEvent.ACTION_DOWN, 0);
		// Because the DOWN on point 0 only clears the pad, the saved result is "24", not "024".
		touch(pad, MotionEvent.ACTION_DOWN, 2);
		touch(pad, MotionEvent.ACTION_MOVE, 4);
		touch(pad, MotionEvent.ACTION_UP, 4);
		assertEquals("24", activity.getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE).getString("GUE_PWD", null));
	}

	/** Touches the centre of grid point {@code index}: the grid is a square as wide as the pad, at its bottom. */
	static void touch(View pad, int action, int index)
	{
		int indicator = 80;
		int width = pad.getWidth();
		int blank = (width - indicator * 3) / 4;
		float x = blank + (index % 3) * (indicator + blank) + indicator / 2f;
		float y = pad.getHeight() - width + blank + (index / 3) * (indicator + blank) + indicator / 2f;
		long now = SystemClock.uptimeMillis();
		// The down time and the event time are the same instant, and metaState is 0.
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}

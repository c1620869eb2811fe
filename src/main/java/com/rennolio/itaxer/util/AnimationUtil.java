package com.rennolio.itaxer.util;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Animations of the chat part's small controls.
 */
public class AnimationUtil {

	/**
	 * Turns a view about its centre from one angle to the other and keeps it there.
	 */
	public static RotateAnimation createRotateAnimation(float fromDegrees, float toDegrees) {
		// The pivot is half the view's own width and height, which is its centre.
		RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
		// Without fill-after the view snaps back to its start angle after the 200 ms.
		animation.setFillAfter(true);
		return animation;
	}
}

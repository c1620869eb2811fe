/*
 * Shakes a view sideways after giving it focus: the cycle interpolator swings it up to 10 pixels
 * either side along x, seven times in one second.
 */
package brivono.akey.ui.anim;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

	public static void shake(View v) {
		TranslateAnimation translateAnimation = new TranslateAnimation(
				0, 10, 0, 0);
		translateAnimation.setDuration(1000);
		translateAnimation.setInterpolator(new CycleInterpolator(7f));
		v.requestFocus();
		v.startAnimation(translateAnimation);
	}
}

/*
 * Shakes a view sideways after giving it focus, up to 10 pixels either side along x, seven cycles
 * in one second; PasswordValidator uses it to flag a short entry.
 */
package brivono.provider.dialog;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class ShakeAnimator {

	public static void shake(final View v) {
		final TranslateAnimation translateAnimation = new TranslateAnimation(0,
				10, 0, 0);
		translateAnimation.setDuration(1000);
		translateAnimation.setInterpolator(new CycleInterpolator(7f));
		v.requestFocus();
		v.startAnimation(translateAnimation);
	}
}

/*
 * When the popup is dismissed, starts a rotate animation on the helper web view's arrow view at
 * once, built by AnimationUtil from the arguments 45 and 0.
 */
package com.rennolio.itaxer.activity;

import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.rennolio.itaxer.util.AnimationUtil;

class PopupDismissListener implements PopupWindow.OnDismissListener{
	final HelperWebViewActivity activity;

	PopupDismissListener(HelperWebViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		RotateAnimation animation = AnimationUtil.createRotateAnimation(45.0f, 0);
		activity.arrowView.startAnimation(animation);
		animation.startNow();
	}
};

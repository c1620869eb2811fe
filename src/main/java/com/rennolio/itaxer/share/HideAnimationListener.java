/*
 * When a hide animation ends, this listener sets the owner's view to GONE and then calls the
 * owner's disconnectVPN. Repeat and start events are ignored.
 */
package com.rennolio.itaxer.share;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class HideAnimationListener implements AnimationListener {
	final VpnRestartThread owner;

	HideAnimationListener(VpnRestartThread owner) {
		this.owner=owner;
	}

	public void onAnimationEnd(Animation animation) {
		owner.view.setVisibility(View.GONE);
		owner.disconnectVPN();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}

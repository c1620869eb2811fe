/*
 * Dismisses the owning MenuDialog's dialog when a touch arrives as ACTION_OUTSIDE. Only that
 * action is reported as consumed, and every other touch is left for other handlers.
 */
package com.rennolio.itaxer.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class OutsideTouchListener implements OnTouchListener {
	final MenuDialog owner;

	OutsideTouchListener(MenuDialog owner) {
		this.owner=owner;
	}

	public boolean onTouch(View v, MotionEvent event) {
		boolean consumed=false;
		if (event.getAction()==MotionEvent.ACTION_OUTSIDE) {
			owner.dialog.dismiss();
			consumed=true;
		}
		return consumed;
	}
}

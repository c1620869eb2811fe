package com.way.locus;

import com.neusoft.tax.gesture.view.GestureCallback;

/** Hands a finished pattern to the unlock screen. */
class UnlockCallback extends GestureCallback {

	final LoginActivity activity;

	UnlockCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternComplete(String gesturePassword) {
		// Every finished pattern is checked; a wrong one only shows a toast.
		activity.checkPassword(gesturePassword);
	}
}

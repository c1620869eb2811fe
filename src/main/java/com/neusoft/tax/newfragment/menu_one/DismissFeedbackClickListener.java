/*
 * Closes FeedbackOrderDialog from its single button, the only way out of that non-cancelable
 * dialog.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

class DismissFeedbackClickListener implements View.OnClickListener {
	final FeedbackOrderDialog dialog;

	DismissFeedbackClickListener(FeedbackOrderDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}

/*
 * Confirm-button handler for Tab3WaitingDialog that simply dismisses it; fragment.callback still
 * refers to the dialog afterwards.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;
import android.view.View.OnClickListener;

class Tab3WaitingDismissListener implements OnClickListener {

	final Tab3WaitingDialog dialog;

	Tab3WaitingDismissListener(Tab3WaitingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

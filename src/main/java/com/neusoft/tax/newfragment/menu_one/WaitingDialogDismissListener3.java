/*
 * Confirm-button handler for WaitingDialog4 that simply dismisses it; fragment.callback still
 * refers to the dialog afterwards.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;
import android.view.View.OnClickListener;

class WaitingDialogDismissListener3 implements OnClickListener {

	final WaitingDialog4 dialog;

	WaitingDialogDismissListener3(WaitingDialog4 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

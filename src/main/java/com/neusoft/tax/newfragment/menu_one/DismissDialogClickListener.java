/*
 * Cancel handler of ConfirmOrderDialog; it only dismisses the dialog, leaving the fragment's
 * dateDialog field still pointing at it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final ConfirmOrderDialog dialog;

	DismissDialogClickListener(ConfirmOrderDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}

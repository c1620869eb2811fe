/*
 * Closes the WaitingDialog it was built with; WaitingDialog attaches it to its close button.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final WaitingDialog dialog;
	DismissClickListener(WaitingDialog waitingDialog) {
		this.dialog = waitingDialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
	}
}

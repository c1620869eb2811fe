/*
 * Handles the cancel button of the update dialog. A forced update closes the dialog and finishes
 * the welcome activity. Otherwise the dialog closes and message 1000 is posted to the welcome
 * handler after 2000 ms, as a failed version check also does.
 */
package com.neusoft.tax;

import android.view.View;

class UpdateCancelListener implements View.OnClickListener {

	final UpdateMessageDialog dialog;
	private final boolean forceExit;

	UpdateCancelListener(UpdateMessageDialog updateMessageDialog,
			boolean forceExit) {
		dialog = updateMessageDialog;
		this.forceExit = forceExit;
	}

	@Override
	public void onClick(View v) {
		if (forceExit) {
			dialog.dismiss();

			dialog.activity.finish();
		} else {
			dialog.dismiss();

			// 在此跳转到首页
			dialog.activity.welcomeHandler.sendEmptyMessageDelayed(1000, 2000);
		}
	}
}

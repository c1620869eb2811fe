/*
 * Cancel-button handler of ResetSuccessDialog: when the Application is a GlobalVar it marks the
 * app as logged in and stores the dialog's message as user name, then finishes the hosting
 * MenuOneActivity.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.base.GlobalVar;

class FinishWithGlobalListener implements View.OnClickListener {
	final ResetSuccessDialog dialog;

	FinishWithGlobalListener(ResetSuccessDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		if (((MenuOneActivity) this.dialog.context).getApplication() instanceof GlobalVar) {
			GlobalVar globalVar = (GlobalVar) ((MenuOneActivity) this.dialog.context)
					.getApplication();
			globalVar.setLoggedIn(true);
			globalVar.setUserName(this.dialog.message);
		}
		((MenuOneActivity) this.dialog.context).finish();
	}
}

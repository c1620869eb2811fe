/*
 * Cancel button of the registration-success dialog: it closes the hosting MenuOneActivity, first
 * marking the user as logged in with the dialog's message as user name when the application object
 * is a GlobalVar.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.base.GlobalVar;

class RegisterSuccessCloseListener2 implements OnClickListener {
	final RegisterSuccessDialog2 dialog;

	RegisterSuccessCloseListener2(RegisterSuccessDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// For any other Application type the session update is skipped, but finish() still runs.
		if (((MenuOneActivity) dialog.context).getApplication() instanceof GlobalVar) {
			GlobalVar global = (GlobalVar) ((MenuOneActivity) dialog.context)
					.getApplication();
			global.setLoggedIn(true);
			global.setUserName(dialog.message);
		}
		((MenuOneActivity) dialog.context).finish();
	}
}

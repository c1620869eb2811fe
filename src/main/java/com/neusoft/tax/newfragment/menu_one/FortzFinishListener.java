/*
 * Cancel-button handler of PasswordResetSuccessDialog: if the Application is a GlobalVar it
 * records a logged-in state and stores the dialog's message as user name.
 * ResetPasswordResponseHandler2 fills that message with the user's title. Afterwards it finishes
 * the MenuOneActivityFortz host.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.base.GlobalVar;

class FortzFinishListener implements View.OnClickListener {
	final PasswordResetSuccessDialog dialog;

	FortzFinishListener(PasswordResetSuccessDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		if (((MenuOneActivityFortz) this.dialog.context).getApplication() instanceof GlobalVar) {
			GlobalVar globalVar = (GlobalVar) ((MenuOneActivityFortz) this.dialog.context)
					.getApplication();
			globalVar.setLoggedIn(true);
			globalVar.setUserName(this.dialog.message);
		}
		((MenuOneActivityFortz) this.dialog.context).finish();
	}
}

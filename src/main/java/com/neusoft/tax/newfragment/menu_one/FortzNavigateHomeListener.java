/*
 * Confirm-button handler of PasswordResetSuccessDialog: starts NewMainActivity, dismisses the
 * dialog, then finishes the MenuOneActivityFortz host. The dialog's context must be that activity,
 * or the final cast fails.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.NewMainActivity;

class FortzNavigateHomeListener implements View.OnClickListener {
	final PasswordResetSuccessDialog dialog;

	FortzNavigateHomeListener(PasswordResetSuccessDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.dialog.context, NewMainActivity.class);
		this.dialog.context.startActivity(intent);
		this.dialog.dismiss();
		((MenuOneActivityFortz) this.dialog.context).finish();
	}
}

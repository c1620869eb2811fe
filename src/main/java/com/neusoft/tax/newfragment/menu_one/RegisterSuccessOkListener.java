/*
 * Confirm button of the registration-success dialog: it starts NewMainActivity, dismisses the
 * dialog, then finishes the MenuOneActivity behind it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.NewMainActivity;

class RegisterSuccessOkListener implements OnClickListener {

	final RegisterSuccessDialog2 dialog;

	RegisterSuccessOkListener(RegisterSuccessDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(dialog.context, NewMainActivity.class);
		dialog.context.startActivity(intent);
		// The dialog is dismissed before its activity finishes, so its window does not outlive
		// that activity.
		dialog.dismiss();
		((MenuOneActivity) dialog.context).finish();
	}

}

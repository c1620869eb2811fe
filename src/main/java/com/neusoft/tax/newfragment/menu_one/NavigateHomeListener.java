/*
 * Confirm-button handler of ResetSuccessDialog: opens NewMainActivity, closes the dialog, then
 * finishes the MenuOneActivity host. The dialog's context has to be a MenuOneActivity for the
 * final cast to succeed.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.NewMainActivity;

class NavigateHomeListener implements View.OnClickListener {
	final ResetSuccessDialog dialog;

	NavigateHomeListener(ResetSuccessDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.dialog.context, NewMainActivity.class);
		this.dialog.context.startActivity(intent);
		this.dialog.dismiss();
		((MenuOneActivity) this.dialog.context).finish();
	}
}

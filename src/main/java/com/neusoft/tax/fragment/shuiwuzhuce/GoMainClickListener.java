/*
 * Go-to-main button handler of the login-success dialog: it starts NewMainActivity, dismisses the
 * dialog and finishes the ShuiwuzhuceActivity, so Back does not return there.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.ShuiwuzhuceActivity;
import com.neusoft.tax.NewMainActivity;

class GoMainClickListener implements View.OnClickListener {
	final LoginSuccessDialog dialog;

	GoMainClickListener(LoginSuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(dialog.context, NewMainActivity.class);
		dialog.context.startActivity(intent);
		dialog.dismiss();
		((ShuiwuzhuceActivity) dialog.context).finish();
	}
}

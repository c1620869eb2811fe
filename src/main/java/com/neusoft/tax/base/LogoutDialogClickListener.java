/*
 * Header click handler for a logged-in user: each click builds and shows a new LogoutDialog over
 * the given activity, using the LoginDialog style.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.view.View;

import com.neusoft.tax.R;

// 显示注销窗体
class LogoutDialogClickListener implements View.OnClickListener {
	final Activity activity;

	LogoutDialogClickListener(LoginDialog dialog) {
		this(dialog.activity);
	}

	LogoutDialogClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogoutDialog lgdialog = new LogoutDialog(
				activity, R.style.LoginDialog);
		lgdialog.show();
	}

}

package com.neusoft.tax.base;

import android.view.View;

import com.neusoft.tax.R;

// 显示注销窗体
class LogoutDialogClickListener implements View.OnClickListener {
	final LoginDialog mydialog;

	LogoutDialogClickListener(LoginDialog dialog) {
		mydialog = dialog;
	}

	/**
	 * Opens a new logout dialog on the same activity; the current dialog stays open.
	 */
	@Override
	public void onClick(View v) {
		LogoutDialog lgdialog = new LogoutDialog(
				mydialog.activity, R.style.LoginDialog);
		lgdialog.show();
	}

}

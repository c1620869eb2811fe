package com.neusoft.tax.base;

import android.view.View;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;

// 未登录时显示登录框
class LoginPromptClickListener implements View.OnClickListener {

	final LoginDialog mydialog;

	LoginPromptClickListener(LoginDialog dialog) {
		mydialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Opens the login dialog only when no user name is stored, leading to NewMainActivity.
		if ("".equals(mydialog.utils.getUserName(mydialog.activity))) {
			Class<?> clazz = NewMainActivity.class;
			LoginDialog lgdialog = new LoginDialog(
					mydialog.activity, R.style.LoginDialog, clazz);
			lgdialog.show();
		}
	}

}

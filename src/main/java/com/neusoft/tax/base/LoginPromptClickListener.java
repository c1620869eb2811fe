/*
 * Header click handler that opens a login dialog only while the stored user name is empty. The
 * dialog uses the LoginDialog style and is given NewMainActivity as its class.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.view.View;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;

// 未登录时显示登录框
class LoginPromptClickListener implements View.OnClickListener {

	final Activity activity;
	AppUtils utils = new AppUtils();

	LoginPromptClickListener(LoginDialog dialog) {
		this(dialog.activity);
	}

	LoginPromptClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With a non-empty stored name, the click does nothing.
		if ("".equals(utils.getUserName(activity))) {
			Class<?> clazz = NewMainActivity.class;
			LoginDialog lgdialog = new LoginDialog(
					activity, R.style.LoginDialog, clazz);
			lgdialog.show();
		}
	}

}

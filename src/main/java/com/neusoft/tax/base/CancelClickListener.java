/*
 * Closes the login dialog it was built with when its button is tapped, and does nothing else.
 */
package com.neusoft.tax.base;

import android.view.View;

// 登录框取消按钮：关闭登录框
class CancelClickListener implements View.OnClickListener {

	final LoginDialog dialog;

	CancelClickListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Dialog button handler that starts MenuOneActivityFortz from the dialog's context and then
 * dismisses the dialog.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.neusoft.tax.MenuOneActivityFortz;

// 打开MenuOneActivityFortz页面并关闭对话框
class MenuOneClickListener implements View.OnClickListener {

	final LoginDialog mydialog;

	MenuOneClickListener(LoginDialog dialog) {
		mydialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The cast requires the dialog's context to be an Activity.
		intent.setClass(((Activity) (mydialog.context)),
				MenuOneActivityFortz.class);
		mydialog.context.startActivity(intent);
		mydialog.dismiss();
	}
}

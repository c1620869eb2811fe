/*
 * Click handler on the logout dialog's exit button that asks for confirmation before quitting.
 * Confirming calls ExitConfirmListener; cancelling does nothing.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final LogoutDialog dialog;

	ExitClickListener(LogoutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The cast requires the dialog's context to be an Activity.
		new AlertDialog.Builder((Activity) (dialog.context))
				.setTitle("确认退出吗？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new ExitConfirmListener(this))
				.setNegativeButton("取消", new ExitCancelListener(this)).show();
	}
}

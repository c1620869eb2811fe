/*
 * Click handler on the logout dialog's switch-user button that shows a confirmation alert.
 * Confirming runs SwitchUserConfirmListener; cancelling does nothing.
 */
package com.neusoft.tax.base;

import android.app.AlertDialog;
import android.view.View;

class SwitchUserClickListener implements View.OnClickListener {
	final LogoutDialog dialog;

	SwitchUserClickListener(LogoutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(dialog.context)
				.setTitle("确认切换用户吗？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new SwitchUserConfirmListener(this))
				.setNegativeButton("取消", new SwitchUserCancelListener(this))
				.show();
	}
}

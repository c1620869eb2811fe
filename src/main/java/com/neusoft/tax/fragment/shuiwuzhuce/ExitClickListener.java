/*
 * Exit button handler of the login-success dialog. When the application object is a GlobalVar, it
 * marks the user as logged in, with the dialog's message text as the user name. It then finishes
 * the hosting ShuiwuzhuceActivity.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.ShuiwuzhuceActivity;
import com.neusoft.tax.base.GlobalVar;

class ExitClickListener implements View.OnClickListener {
	final LoginSuccessDialog dialog;

	ExitClickListener(LoginSuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (((ShuiwuzhuceActivity) dialog.context).getApplication() instanceof GlobalVar) {
			GlobalVar appState = ((GlobalVar) ((ShuiwuzhuceActivity) dialog.context).getApplication());
			appState.setLoggedIn(true);
			appState.setUserName(dialog.message);
			Log.i("TAX", "ShuiwuzhuceTab4_2Fragment:" + appState.isLoggedIn());
		}
		((ShuiwuzhuceActivity) dialog.context).finish();
	}
}

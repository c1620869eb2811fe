/*
 * Closes the dialog, starts NewMainActivity from the dialog's context and finishes that context;
 * the cast at the finish call throws ClassCastException unless the dialog was built with a
 * SettingActivity.
 */
package com.neusoft.tax.fragment.setting;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.SettingActivity;

class WaitingDialogClickListener implements android.view.View.OnClickListener{
	final WaitingDialog dialog;
	
	WaitingDialogClickListener(WaitingDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setClass(dialog.context, NewMainActivity.class);
		dialog.context.startActivity(intent);
		((SettingActivity)dialog.context).finish();
	}

}

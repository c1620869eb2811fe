/*
 * Handles the confirm button of LoginSuccessDialog: it opens NewMainActivity, closes the dialog
 * and finishes the registration activity that hosted it.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.ZiRanRenZhuCeActivity;
import com.neusoft.tax.NewMainActivity;

class LoginSuccessClickListener implements View.OnClickListener {
	final LoginSuccessDialog dialog;
	
	LoginSuccessClickListener(LoginSuccessDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(dialog.context, NewMainActivity.class);
		dialog.context.startActivity(intent);
		// The dialog is dismissed before its activity finishes, so its window is not left attached
		// to a finishing activity.
		dialog.dismiss();
		((ZiRanRenZhuCeActivity)dialog.context).finish();
		
	}

}

/*
 * Click handler for the update dialog's cancel button. It stores whether the update is forced, but
 * both branches dismiss the dialog the same way.
 */
package com.neusoft.tax.fragment.setting;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final UpdateDialog dialog;
	private final boolean forced;
	
	CancelClickListener(UpdateDialog dialog, boolean forced) {
		this.dialog = dialog;
		this.forced = forced;
	}

	@Override
	public void onClick(View v) {
		// 要求强制更新
		if (forced) {
			dialog.dismiss();
		} 
		// 不要求强制更新
		else {
			dialog.dismiss();
		}
	}
	
}

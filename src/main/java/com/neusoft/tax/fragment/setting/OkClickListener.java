/*
 * Dismisses the "already the latest version" dialog when its OK button is pressed.
 */
package com.neusoft.tax.fragment.setting;

import android.view.View;

class OkClickListener implements View.OnClickListener {

	final VersionMessageDialog dialog;

	OkClickListener(VersionMessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}

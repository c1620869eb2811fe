/*
 * On the update button, dismisses the dialog and downloads the package from the server's base URL
 * plus "/Tax.apk". A base of <base> gives <base>/Tax.apk.
 */
package com.neusoft.tax.fragment.setting;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {

	final UpdateDialog dialog;

	UpdateClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String downloadPath = dialog.fragment.utils.getServerUrl(dialog.fragment.getActivity());
		dialog.fragment.downloadApk(downloadPath + "/" + "Tax" + ".apk", dialog.fragment.getActivity());
	}
	
}

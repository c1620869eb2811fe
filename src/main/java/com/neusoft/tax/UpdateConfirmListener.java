/*
 * Closes the update dialog and downloads Tax.apk from the base URL that the activity's config
 * returns; a base of host/app gives host/app/Tax.apk.
 */
package com.neusoft.tax;

import android.view.View;

class UpdateConfirmListener implements View.OnClickListener {

	final UpdateMessageDialog dialog;

	UpdateConfirmListener(UpdateMessageDialog updateMessageDialog) {
		dialog = updateMessageDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		String apkUrl = dialog.activity.config
				.getApkUrl(dialog.activity);
		// 下载最新的版本程序
		dialog.activity.downloadApk(apkUrl + "/"
				+ "Tax" + ".apk", dialog.activity);
	}
}

/*
 * Listener for the button of the download-complete dialog; its onClick takes no action, so the
 * only effect is the dialog closing.
 */
package com.neusoft.tax;

import android.content.DialogInterface;

/**
 * 版本下载
 */
class DownloadCompleteClickListener implements DialogInterface.OnClickListener {

	final DownloadProgressHandler owner;

	DownloadCompleteClickListener(DownloadProgressHandler downloadProgressHandler) {
		owner = downloadProgressHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}

/*
 * Turns the download task's action codes into progress-dialog updates, a completion alert or an
 * error toast. It runs on the thread that owns it and reads the byte counts the task stores on the
 * shared activity.
 */
package com.neusoft.tax;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 下载进度条处理
 */
class DownloadProgressHandler extends Handler {

	final WelcomeActivity activity;

	DownloadProgressHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			// Case 0 sets the maximum in kilobytes and falls through to case 1, so the same
			// message also sets the first progress value; for example, 2048000 bytes gives a
			// maximum of 2000.
			case 0:
				activity.progressDialog.setMax(activity.retryCount/1024);
			case 1:
				activity.progressDialog.setProgress(activity.loadCount/1024);
				break;
			case 2:
				activity.progressDialog.dismiss();
				new AlertDialog.Builder(activity)
						.setTitle("提示信息")
						.setMessage("下载完成！")
						.setNegativeButton("确定",
								new DownloadCompleteClickListener(this)).show();
				break;
			case -1:
				// Case -1 expects the message's Bundle to hold the text under the key error.
				String error = msg.getData().getString("error");
				Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
				break;
			}
		}
		super.handleMessage(msg);
	}
}

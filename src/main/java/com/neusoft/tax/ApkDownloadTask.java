/*
 * Downloads an update package over HTTP on a background thread and saves it to a fixed file on
 * external storage. It then installs the package or reports failure. onPreExecute builds the
 * activity's progress dialog, and doInBackground delegates to downloadApk. downloadApk stores the
 * total length in activity.retryCount and the running byte count in activity.loadCount, and posts
 * codes 0, 1 and 2 through activity.sendAction. onPostExecute passes the 1 or -1 result to
 * onDownloadResult. The activity's progress handler reads those shared fields and progressDialog
 * on the UI thread.
 */
package com.neusoft.tax;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.neusoft.tax.base.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 版本下载
 */
class ApkDownloadTask extends AsyncTask<Void, Integer, Integer> {

	/**
	 * Welcome screen whose fields carry the byte counts and whose progressDialog this task both
	 * creates and dismisses.
	 */
	final WelcomeActivity activity;
	private final String url;
	/**
	 * Activity used to start installation, show the failure text and finish when the download
	 * fails.
	 */
	private final Activity context;

	ApkDownloadTask(WelcomeActivity activity, String url, Activity context) {
		this.activity = activity;
		this.url = url;
		this.context = context;
	}

	/**
	 * Returns 1 once the body has been copied to the file and -1 when any exception is thrown; the
	 * finally block closes the file stream on both paths.
	 */
	protected Integer downloadApk(Void... params) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		FileOutputStream fout = null;
		try {
			HttpResponse response = httpClient.execute(get);
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();

			if (inputStream != null) {
				File apk = new File(Environment.getExternalStorageDirectory(),
						"hbdsonline_android.apk");
				// Any earlier file with this name is deleted so the new download starts from an
				// empty file.
				if (apk.exists()) {
					apk.delete();
				}
				Log.i("VPNMESSAGE", Environment.getExternalStorageDirectory()
						+ "hbdsonline_android.apk");
				fout = new FileOutputStream(apk);
				byte[] buffer = new byte[1024];
				int numRead = 0;

				// getContentLength gives -1 when the server sends no length, so the handler's
				// maximum becomes -1/1024, which is 0 in integer division.
				activity.retryCount = (int) entity.getContentLength();

				// 下载开始
				activity.sendAction(0);

				// Each read returns at most 1024 bytes; its count is added to loadCount before
				// writing, and code 1 then asks the handler to redraw the bar.
				while ((numRead = inputStream.read(buffer)) != -1) {
					activity.loadCount +=numRead;

					fout.write(buffer, 0, numRead);
					activity.sendAction(1);
				}
				activity.sendAction(2);
			}
			fout.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return 1;
	}

	protected void onDownloadResult(Integer result) {
		activity.progressDialog.dismiss();
		// Only a result of 1 starts installation; -1 shows a message and closes the context
		// activity.
		if (result == 1) {	        		
			activity.installApk(context);
		} else {
			AppUtils.showMessage(context, "下载安装文件失败！");
			context.finish();
		}
	}

	@Override
	protected Integer doInBackground(Void... arg0) {
		return downloadApk(arg0);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onDownloadResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		// 设置进度条风格为水平进度条
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 设置ProgressDialog 标题
		activity.progressDialog.setTitle("提示信息");
		// 设置ProgressDialog提示信息
		activity.progressDialog.setMessage("正在下载请稍候......");
		activity.progressDialog.setProgress(100);
		// The handler divides both maximum and progress by 1024, so the two numbers shown here are
		// kilobytes.
		activity.progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
		activity.progressDialog.setIndeterminate(false);
		// 设置ProgressDialog 是否可以按退回按键取消
		activity.progressDialog.setCancelable(true);
		// 让ProgressDialog显示
		activity.progressDialog.show();
	}
};

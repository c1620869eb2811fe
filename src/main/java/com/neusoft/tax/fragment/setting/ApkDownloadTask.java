/*
 * Downloads an installer package over HTTP in the background behind a progress dialog, then either
 * asks the fragment to install it or reports failure and closes the activity. onPreExecute stores
 * the dialog in the fragment's versionDialog field, doInBackground delegates to downloadApk, and
 * onPostExecute passes its 1 or -1 result to onDownloadFinished, which dismisses that same dialog.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Activity;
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

class ApkDownloadTask extends AsyncTask<Void, Integer, Integer>  {
	
	final SettingTab1_0Fragment fragment;
	private final String apkUrl;
	private final Activity activity;
	
	ApkDownloadTask(SettingTab1_0Fragment fragment,String apkUrl, Activity activity){
		this.fragment = fragment;
		this.apkUrl = apkUrl;
		this.activity = activity;
	}
	
	/**
	 * Returns 1 once the response body has been streamed to a fixed file name in external storage,
	 * and -1 when any exception is thrown along the way.
	 */
	protected Integer downloadApk(Void... params) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(apkUrl);
			FileOutputStream fos = null;
			try {
				HttpResponse response = httpClient.execute(httpGet);
				HttpEntity entity = response.getEntity();
				InputStream ips = entity.getContent();
				if (ips != null) {
					File SDFile = new File(Environment
							.getExternalStorageDirectory(),
							"hbdsonline_android.apk");
					// An earlier file with the same name is removed so the new download starts
					// from an empty file.
					if(SDFile.exists()){
						SDFile.delete();
					}
					Log.i("VPNMESSAGE", Environment.getExternalStorageDirectory() + "hbdsonline_android.apk");
					fos = new FileOutputStream(SDFile);
					byte[] buffer = new byte[1024];
					int count = 0;
					// Copies in 1024-byte chunks until read returns -1; a 3000-byte body is
					// written as 1024, 1024 and 952 bytes.
					while ((count = ips.read(buffer)) != -1) {
						fos.write(buffer, 0, count);
					}
				}
				fos.flush();
				return 1;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closing in finally releases the file handle on both the success and the
				// exception path.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return -1;
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		return downloadApk(params);
	}
	
	/**
	 * Runs on the UI thread; any result other than 1 shows a message and finishes the activity.
	 */
	protected void onDownloadFinished(Integer result) {
		fragment.versionDialog.dismiss();
		if (result == 1) {
			fragment.installApk(activity);
		} else {
			AppUtils.showMessage(activity, "下载安装文件失败！");
			activity.finish();
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.versionDialog = fragment.utils.showProgressDialog(fragment.getActivity(), "","正在下载...\n请稍后");
	}
	
	@Override
	protected void onPostExecute(final Integer result) {
		onDownloadFinished(result);
	}
}

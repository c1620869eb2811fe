/*
 * Handles the JSON reply of the version check started by CheckVersionClickListener. A successful
 * reply goes to the fragment's checkUpdate, a failure shows a network error message, and both
 * paths dismiss the progress dialog the click listener opened and passed in.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Dialog;
import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CheckVersionCallback extends JsonResponseHandler {
	final CheckVersionClickListener owner;
	private final Dialog progressDialog;

	CheckVersionCallback(CheckVersionClickListener owner, Dialog progressDialog) {
		this.owner = owner;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", error.toString());
		AppUtils.showMessage(owner.fragment.getActivity(), "网络通讯异常,版本升级失败!");
		// Dismissing here as well as in onSuccess keeps the dialog from staying open after either
		// outcome.
		progressDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());

		owner.fragment.checkUpdate(owner.fragment.getActivity(), response);
		progressDialog.dismiss();
	};

}

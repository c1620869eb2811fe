/*
 * Decrypts and shows the reply to the electronic-voucher query sent by
 * Dianzipingzhengchaxun1_0Fragment. The fragment passes in its open progress dialog, the verify
 * code it encrypted the request with and the TextView to fill. Each callback first closes the
 * dialog, then either toasts an error or writes the decrypted "value" into the view.
 */
package com.neusoft.tax.newfragment.dianzipingzhengchaxun;

import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.CryptoUtil;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class DianzipingzhengResponseHandler extends AsyncHttpResponseHandler {
	
	private final Dialog progressDialog;
	/**
	 * The same key the fragment passed to CryptoUtil.encrypt, so the reply is decrypted with it.
	 */
	private final String verifyCode;
	final Dianzipingzhengchaxun1_0Fragment fragment;
	private final TextView resultView;

	DianzipingzhengResponseHandler(
			Dianzipingzhengchaxun1_0Fragment fragment, Dialog progressDialog, String verifyCode2, TextView resultView) {
		super();
		this.fragment = fragment;
		this.progressDialog = progressDialog;
		this.verifyCode = verifyCode2;
		this.resultView = resultView;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
		progressDialog.dismiss();
		System.out.println(statusCode + ":" + e.getMessage());
		AppUtils.showToast(fragment.getActivity(), "服务请求错误!");
		Toast.makeText(fragment.getActivity(),
				"网络请求异常!", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        progressDialog.dismiss();
		// Any status other than 200 skips parsing and only shows a toast.
		if (statusCode != 200) {
			AppUtils.showToast(fragment.getActivity(), "网络请求失败!");
		} else {
			try {
				String responsej = new String(response, "UTF-8");
				JSONObject reply = (JSONObject) JSONValue
						.parse(responsej);
				// The outer reply holds the encrypted payload under "json"; a missing key, a
				// non-object reply or a failed decryption throws into the catch below.
				String js = reply.get("json").toString();
				responsej = CryptoUtil.decrypt(js, verifyCode);
				Log.i("111", "ResponseJson:" + responsej);
				JSONObject obj = (JSONObject) JSONValue
						.parse(responsej);
				Log.i("111", "电子凭证响应报文:" + obj.get("value"));
				// A missing "value" key makes toString throw, which also ends in the parse-error
				// toast.
				resultView.setText(obj.get("value").toString());
				
				
			} catch (Exception e) {
				AppUtils.showToast(
						fragment.getActivity(),
						"解析服务器数据错误!");
				e.printStackTrace();
			}

		}
	}

}

/*
 * Handles the server's answer to an invoice check. The loading dialog is dismissed on both
 * outcomes, and a failure shows an error message and a toast. A 200 reply is parsed as JSON, and
 * its info field decides whether the use button is shown and what text appears.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.base.AppUtils;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

//Post请求返回时的处理
class Fapiaofangwei2ResponseHandler extends AsyncHttpResponseHandler {

	final Fapiaofangwei2Activity activity;
	final private Dialog dialog;
	final private Button button;
	final private TextView infoView;
	/**
	 * Passed to activity.decodeResult to build the text shown when the server answers 3 or 4.
	 */
	final private String invoiceCode;
	
	Fapiaofangwei2ResponseHandler(
			Fapiaofangwei2Activity fapiaofangwei2Activity, Dialog dialog,
			Button invoiceUseButton, TextView fpfw2Text1, String invoiceCode) {
		this.activity = fapiaofangwei2Activity;
		this.dialog = dialog;
		this.button = invoiceUseButton;
		this.infoView = fpfw2Text1;
		this.invoiceCode = invoiceCode;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] errorResponse, Throwable e) {
		dialog.dismiss();
		System.out.println(statusCode + ":" + e.getMessage());
		AppUtils.showMessage(activity, "服务请求错误!");
		Toast.makeText(activity, "网络请求异常!", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSuccess(int statusCode, Header[] header, byte[] content) {
		dialog.dismiss();
		// 使用JSON解析一下
		if (statusCode != HttpStatus.SC_OK) {
			AppUtils.showMessage(activity, "网络请求失败!");
		} else {
			try {
				String rawJson = new String(content, "UTF-8");
				Log.i("Fapiaofangwei2Activity", rawJson);
				JSONObject object = (JSONObject) JSONValue
						.parse(rawJson);

				// A missing info key gives null, which matches neither 4 nor 3 and falls to the
				// unrecognised branch; a body that does not parse to an object throws and is
				// reported as a parse error.
				String result = (String) object.get("info");
				// Only 4 reveals the use button; 3 hides it but still shows the decoded invoice
				// text.
				if ("4".equals(result)) {
					//可使用
					this.button.setVisibility(View.VISIBLE);
					this.infoView.setText(activity.decodeResult(this.invoiceCode)); 
				}else if ("3".equals(result)) {
					//不可使用
					this.button.setVisibility(View.INVISIBLE);
					this.infoView.setText(activity.decodeResult(this.invoiceCode)); 
				} else {
					//不可使用
					this.button.setVisibility(View.INVISIBLE);
					this.infoView.setText("您的发票系统未能识别!"); 
				}
			} catch (Exception e) {
				AppUtils.showMessage(activity, "解析服务器数据错误!");
				e.printStackTrace();
			}
		}

	}
}

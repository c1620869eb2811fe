/*
 * Handles the answer to an invoice query. The loading dialog is dismissed first in both callbacks,
 * and failures show a message and a toast. On success, the JSON reply's flag chooses whether its
 * message or its info field fills the text view.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.base.AppUtils;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

//Post请求返回时的处理
class Fapiaofangwei3ResponseHandler extends AsyncHttpResponseHandler {

	final Fapiaofangwei3Activity activity;
	final private Dialog dialog;
	final private TextView infoView;
	
	Fapiaofangwei3ResponseHandler(
			Fapiaofangwei3Activity fapiaofangwei3Activity, Dialog dialog,
			 TextView infoView) {
		this.activity = fapiaofangwei3Activity;
		this.dialog = dialog;
		this.infoView = infoView;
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
		// The status code is not checked here, so any body that reaches onSuccess is parsed.
		dialog.dismiss();
		// 使用JSON解析一下
			try {
				String rawJson = new String(content, "UTF-8");
				Log.i("Fapiaofangwei3Activity", rawJson);
				JSONObject object = (JSONObject) JSONValue
						.parse(rawJson);

				String result = (String) object.get("info");
				String flag = (String) object.get("flag");
				String message = (String) object.get("message");
				
				// Only the exact flag fail selects message; any other flag, a missing one
				// included, selects info.
				if ("fail".equals(flag)) {
					//找不到符合条件的发票
					this.infoView.setText(message); 
				} else {
					this.infoView.setText(result); 
				}
			} catch (Exception e) {
				// A body that does not parse to a JSON object ends here, because the cast or the
				// get on a null result throws.
				AppUtils.showMessage(activity, "解析服务器数据错误!");
				e.printStackTrace();
			}
		}

}

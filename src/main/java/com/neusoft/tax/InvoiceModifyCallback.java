/*
 * Receives the reply to the invoice-use request sent by InvoiceUseClickListener and reaches the
 * activity through its owner. Failures show an error and close the loading dialog. A 200 reply is
 * parsed as JSON: an info value of succ reports the invoice as used, and anything else reports a
 * failure.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.base.AppUtils;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

//Post请求返回时的处理
class InvoiceModifyCallback extends AsyncHttpResponseHandler {
	
	final InvoiceUseClickListener owner;
	final private Button button;
	final private Dialog dialog;

	InvoiceModifyCallback(InvoiceUseClickListener invoiceUseClickListener, Button button,
			Dialog dialog) {
		owner = invoiceUseClickListener;
		this.button = button;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] errorResponse, Throwable e) {
		System.out.println(statusCode + ":" + e.getMessage());
		AppUtils.showMessage(owner.activity, "服务请求错误!");
		Toast.makeText(owner.activity, "网络请求异常!", Toast.LENGTH_SHORT).show();
		dialog.dismiss();

	}

	@Override
	public void onSuccess(int statusCode, Header[] header, byte[] content) {
		
		// 使用JSON解析一下
		if (statusCode != HttpStatus.SC_OK) {
			AppUtils.showMessage(owner.activity, "网络请求失败!");
		} else {
			try {
				String rawJson = new String(content, "UTF-8");

				JSONObject object = (JSONObject) JSONValue
						.parse(rawJson);

				String result = (String) object.get("info");
				// A missing or different info value, null included, is reported as a failed
				// change.
				if ("succ".equals(result)) {
					AppUtils.showMessage(owner.activity, "已经使用发票!");

				} else {
					AppUtils.showMessage(owner.activity, "发票修改失败!");
				}
				// The button is hidden after either answer; a parse error skips this line and
				// leaves the button visible.
				this.button.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				AppUtils.showMessage(owner.activity, "解析服务器数据错误!");
				e.printStackTrace();
			}
			
			// The loading dialog is closed after parsing, whether parsing succeeded or threw.
			dialog.dismiss();
		}

	}
}

/*
 * Handles the reply to a payment order request made for SignedRequest. It decodes the body as
 * UTF-8, parses it as JSON and stores the extracted serial number on the request. With a serial
 * number it starts the UnionPay payment activity; without one it shows the server's msg field. The
 * activity must be a MenuTwoActivity, whose progress dialog is closed on failure and on both error
 * paths.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.MenuTwoActivity;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class PaymentResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final SignedRequest owner;
	private final Activity activity;

	PaymentResponseHandler(final SignedRequest request, Activity activity) {
		this.owner = request;
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBytes, Throwable error) {
		Log.i("", "" + error.getMessage());
		super.onFailure(statusCode, headers, responseBytes,
				error);
		((MenuTwoActivity) activity).dialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBytes) {

		try {
			// If decoding fails, responseBody keeps its previous value and parsing goes on with
			// that value.
			owner.responseBody = new String(responseBytes, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		Log.i("", "" + owner.responseBody);

		JSONObject value = (JSONObject) JSONValue.parse(owner.responseBody);
		// A reply that is no JSON, such as an error page, parses to null.
		if (value == null) {
			((MenuTwoActivity) activity).dialog.dismiss();
			AppUtils.showMessage(activity, "解析服务器数据错误!");
			return;
		}
		owner.code = (String) value.get("");
		owner.setCode(owner.code);
		Log.i("", "" + owner.code);

		// 没有取到支付流水号时提示服务端返回的信息
		if ("".equals(owner.code) || owner.code == null) {
			Log.i("", "");
			AppUtils.showToast(activity, (String)value.get("msg"));
			((MenuTwoActivity) activity).dialog.dismiss();
		} else {
			// Hands off to the UnionPay SDK with the serial number. The progress dialog is not
			// dismissed on this path.
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
					null, owner.code, "");
			Log.i("", "");
			((MenuTwoActivity) activity).setBackStep("");

		}
	}
}

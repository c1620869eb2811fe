package com.neusoft.tax.base;

import android.app.Activity;
import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.util.Map;
import java.util.TreeMap;

/**
 * A UnionPay payment order: the payment's fields, signed with the merchant's key, are posted to the tax
 * server's order service; its reply carries the payment serial number (TN) that {@link PaymentResponseHandler}
 * hands to UnionPay. The host activity must be MenuTwoActivity.
 */
public class SignedRequest {

	/** The order service's reply and the payment serial number read from it. */
	public String responseBody;
	public String code;

	private final String url;
	private final String secretKey;
	private final String appId;

	public SignedRequest(String url, String secretKey, String appId) {
		this.url = url;
		this.secretKey = secretKey;
		this.appId = appId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Signs the fields (in key order, then the app id, MD5 with the key), posts them with the signature and
	 * returns the signed text; "" when the order could not be sent.
	 */
	public String send(Context context, Map<String, String> fields) {
		try {
			StringBuilder text = new StringBuilder();
			RequestParams params = new RequestParams();
			// A TreeMap sorts the keys, so the signed text has the same order whatever map is
			// passed. A null key throws here, and send returns "".
			for (Map.Entry<String, String> field : new TreeMap<String, String>(fields).entrySet()) {
				// A null value is signed and posted as empty, so the text and the params agree.
				String value = field.getValue() == null ? "" : field.getValue();
				text.append(field.getKey()).append('=').append(value).append('&');
				params.put(field.getKey(), value);
			}
			// app_id always comes last, after the sorted fields: {b=2, a=1} signs
			// "a=1&b=2&app_id=X" followed by the key.
			text.append("app_id=").append(appId);
			// The secret key goes only into the hashed text. It is never posted or returned.
			String sign = Md5Util.toMd5((text + secretKey).getBytes("UTF-8"));
			params.put("app_id", appId);
			params.put("sign", sign);
			// A context that is not an Activity fails this cast, which is caught and gives "".
			HttpClientManager.getInstance().getHttpClient(context)
					.post(url, params, new PaymentResponseHandler(this, (Activity) context));
			return text + "&sign=" + sign;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}

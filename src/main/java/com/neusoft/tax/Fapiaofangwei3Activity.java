/*
 * Wraps the scanned text in a JSON object, URL-encodes it into the single form field "json" and
 * posts it with the shared HTTP client; the reply, the loading dialog and the text view are left
 * to Fapiaofangwei3ResponseHandler.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 发票二维码查询: checks the paper invoice of the scanned QR text (extra "result") with the invoice query (checkType
 * "3") and shows the reply.
 */
public class Fapiaofangwei3Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_fapiaofangwei3);
		TextView infoView = (TextView) findViewById(R.id.activity_fapiaofangwei3_textView1);

		Map<String, String> map = new HashMap<String, String>();
		map.put("checkType", "3");
		// A missing extra leaves null under "info".
		map.put("info", getIntent().getStringExtra("result"));
		String encodedJson = JSONValue.toJSONString(map);
		try {
			// The JSON is percent-encoded here and the form post encodes the field again, so after
			// form decoding the server still sees text such as %7B%22 for {".
			encodedJson = URLEncoder.encode(encodedJson, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this branch does not run; if it did, the raw JSON
			// would be sent.
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("json", encodedJson);

		String url = new AppUtils().getBaseUrl(this) + "/wsbs/FpcxAction.do?method=query3";
		Dialog dialog = new AppUtils().showProgressDialog(this, "", getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(getBaseContext()).post(url, params,
				new Fapiaofangwei3ResponseHandler(this, dialog, infoView));
	}
}

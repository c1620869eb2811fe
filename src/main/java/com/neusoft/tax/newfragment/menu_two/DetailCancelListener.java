/*
 * Runs when the detail dialog is cancelled. It posts a JSON payload {"bj":"0"} to the jkfk action,
 * using the server URL that HeDingDanItemClickListener stored in the fragment's endDate. It also
 * clears displayRows and reuses the fragment's startDate field to hold the payload.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import com.neusoft.tax.base.HttpClientManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.simple.JSONValue;

class DetailCancelListener implements android.content.DialogInterface.OnCancelListener{
	private final Dialog dialog;
	final HeDingMXResponseHandler parent;

	DetailCancelListener(HeDingMXResponseHandler heDingMXResponseHandler, Dialog dialog) {
		this.parent = heDingMXResponseHandler;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
		String uri = null;
		// endDate holds the server base URL here, set by HeDingDanItemClickListener before the
		// detail query.
		uri = (new StringBuilder(String.valueOf(this.parent.parent.fragment.endDate)))
				.append("/wsbs/InteractionByMobileAction.do?method=jkfk")
				.toString();

		HashMap<String, String> pzsbNew = new HashMap<String, String>();
		// Starts displayRows as an empty list each time the detail dialog is cancelled.
		this.parent.parent.fragment.displayRows = new ArrayList<>();

		pzsbNew.put("bj", "0");
		// startDate first holds the raw JSON, logged below, and is then overwritten with its
		// URL-encoded form.
		this.parent.parent.fragment.startDate = JSONValue
				.toJSONString(pzsbNew);
		Log.i("111", "撤销发送内容：" + this.parent.parent.fragment.startDate);
		try {
			// If encoding fails, the unencoded JSON stays in startDate and is still sent.
			this.parent.parent.fragment.startDate = URLEncoder.encode(
					this.parent.parent.fragment.startDate, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams param = new RequestParams();

		param.put("json", this.parent.parent.fragment.startDate);
		// 获取异步httpClient对象
		AsyncHttpClient client = HttpClientManager.getInstance()
				.getHttpClient(
						this.parent.parent.fragment.getActivity().getBaseContext());

		// this.dialog is the field, not the cancelled dialog passed to onCancel, so the reply
		// handler dismisses the progress dialog.
		client.post(uri, param,
				new CancelResponseHandler(this,this.dialog));
	}
		
}

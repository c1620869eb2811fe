/*
 * Sends the current invoice's encoded JSON to the server's modifyInvoiceUseState action when the
 * use button is clicked. It shows a loading dialog, which InvoiceModifyCallback closes when the
 * reply arrives.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

class InvoiceUseClickListener implements View.OnClickListener {

	final Fapiaofangwei2Activity activity;
	final private Button button;

	InvoiceUseClickListener(Fapiaofangwei2Activity fapiaofangwei2Activity,
			Button invoiceUseButton) {
		this.activity = fapiaofangwei2Activity;
		this.button = invoiceUseButton;
	}

	public void onClick(View button) {

		// 获取服务器地址 (the built-in R.string.appUrl unless Settings names another)
		String serverUrl = new AppUtils().getServerUrl(activity);
		String url = serverUrl
				+ "/wsbs/InteractionByMobileAction.do?method=modifyInvoiceUseState";
		// 封装参数
		RequestParams params = new RequestParams();
		// encodedJson is read from the activity at click time, so the value sent is whatever the
		// activity holds at that moment.
		params.put("json", activity.encodedJson);

		// The shared client comes from the HttpClientManager singleton and is obtained with the
		// base context rather than the activity.
		AsyncHttpClient asyncHttpClient = HttpClientManager.getInstance()
				.getHttpClient(activity.getBaseContext());
		AppUtils appUtils = new AppUtils();
		Dialog dialog = appUtils.showLoadingDialog(activity, "",
				activity.getResources().getString(R.string.prompt_message));

		// The button passed to the callback is the one given to the constructor, and the callback
		// hides it after a reply.
		asyncHttpClient.post(url, params, new InvoiceModifyCallback(this,
				this.button, dialog));

	}
}

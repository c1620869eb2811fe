/*
 * Async HTTP handler bound to a MenuTwoActivity that does nothing on success; on failure it logs
 * the status code and error message and shows a fixed service-error message.
 */
package com.neusoft.tax;

import org.apache.http.Header;

import com.neusoft.tax.base.AppUtils;

class MenuTwoToastErrorHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	MenuTwoToastErrorHandler(MenuTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		System.out.println(statusCode + ":" + error.getMessage());
		// The message is shown with the activity's base context rather than the activity itself.
		AppUtils.showMessage(activity.getBaseContext(), "服务请求错误!");
	}

	final MenuTwoActivity activity;
}

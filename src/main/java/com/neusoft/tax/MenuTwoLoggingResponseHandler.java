/*
 * Async HTTP response handler tied to a MenuTwoActivity that ignores successful responses and, on
 * failure, prints the status code and error message to standard output.
 */
package com.neusoft.tax;

import org.apache.http.Header;

class MenuTwoLoggingResponseHandler extends
		com.loopj.android.http.AsyncHttpResponseHandler {

	MenuTwoLoggingResponseHandler(MenuTwoActivity activity) {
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
	}

	final MenuTwoActivity activity;
}

package com.neusoft.tax.base;

import org.apache.http.Header;

/**
 * The reply body is ignored; the session was already cleared locally. The cookies go once the
 * request has ended, whatever its outcome.
 */
class LogoutResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final SwitchUserConfirmListener parent;

	LogoutResponseHandler(SwitchUserConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	}

	@Override
	public void onFinish() {
		HttpClientManager.getInstance().getCookieStore().clear();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// 只需要打印异常日志即可
		error.printStackTrace();
	}
}

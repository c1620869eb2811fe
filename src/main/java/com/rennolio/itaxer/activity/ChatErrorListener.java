package com.rennolio.itaxer.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

/**
 * The bot chat's twin of ChatOnlineErrorListener: closes the spinner and tells the user the send failed.
 */
class ChatErrorListener implements Response.ErrorListener {

	final EChatOnlineActivity activity;

	ChatErrorListener(EChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any Volley failure, whether network or server status, ends here. The spinner is closed
		// first so the user is not left waiting behind it.
		DialogUtil.dismissDialog(activity.progressDialog);
		LogUtil.log("echat", "send error");
		DialogUtil.showToast(activity.getApplicationContext(), "发送失败", Toast.LENGTH_SHORT);
	}
}

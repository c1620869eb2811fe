package com.rennolio.itaxer.activity;

import android.util.Log;

import com.android.volley.Response;
import com.rennolio.itaxer.util.DialogUtil;

import org.json.JSONObject;

/**
 * The bot chat's twin of ChatOnlineLogResponseListener: closes the spinner and logs the upload's reply.
 */
class UploadResponseListener implements Response.Listener<JSONObject> {

	final EChatOnlineActivity activity;

	UploadResponseListener(EChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The spinner closes on any reply. The body is only logged, so an error code inside it is
		// never shown to the user.
		DialogUtil.dismissDialog(activity.progressDialog);
		Log.d("etaxtest", response.toString());
	}
}

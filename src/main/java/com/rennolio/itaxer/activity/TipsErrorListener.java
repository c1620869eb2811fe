/*
 * On a failed tips request, logs it, closes the loading dialog when one exists, and shows the
 * Volley error using the application context.
 */
package com.rennolio.itaxer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

class TipsErrorListener implements Response.ErrorListener {

	final TipsActivity activity;

	TipsErrorListener(TipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.log("ysyc map", "error");
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		DialogUtil.showVolleyError(activity.getApplicationContext(), error);
	}

}

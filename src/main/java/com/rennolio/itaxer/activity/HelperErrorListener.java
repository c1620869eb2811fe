/*
 * Volley error callback for the helper web view screen: logs the failure, makes the error view
 * visible, closes the progress dialog and passes the error to DialogUtil.showVolleyError with the
 * application context.
 */
package com.rennolio.itaxer.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

class HelperErrorListener implements Response.ErrorListener{
	final HelperWebViewActivity activity;
	
	HelperErrorListener(HelperWebViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.error("examplecorp map", "error");
		activity.errorView.setVisibility(View.VISIBLE);
		DialogUtil.dismiss(activity.progressDialog);
		DialogUtil.showVolleyError(activity.getApplicationContext(), error);
	}

}

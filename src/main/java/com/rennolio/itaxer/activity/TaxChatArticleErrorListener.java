package com.rennolio.itaxer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

class TaxChatArticleErrorListener implements Response.ErrorListener {
	final TaxChatArticleListActivity activity;

	TaxChatArticleErrorListener(TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		LogUtil.error("ysyc", "error");
		// No handler message is sent here, so the dialog is dismissed directly.
		DialogUtil.dismissDialog(activity.progressDialog);
		DialogUtil.showError(activity, error);
	}
}

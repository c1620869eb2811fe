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
		// The pull ends, and a next page that did not come is asked for again on the next pull.
		activity.refreshListView.onRefreshComplete();
		if (activity.pageNumber > 1) {
			--activity.pageNumber;
		}
		// No handler message is sent here, so the dialog is dismissed directly.
		DialogUtil.dismissDialog(activity.progressDialog);
		DialogUtil.showError(activity, error);
	}
}

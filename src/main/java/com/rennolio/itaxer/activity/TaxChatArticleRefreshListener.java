/*
 * Maps a pull on the article list to a page number before calling loadArticles: from the top back
 * to page 1, from the bottom one page on (2 becomes 3). A failed load undoes the bottom step in
 * TaxChatArticleErrorListener, so that page is requested again on the next pull.
 */
package com.rennolio.itaxer.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rennolio.itaxer.util.DialogUtil;

class TaxChatArticleRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final TaxChatArticleListActivity activity;

	TaxChatArticleRefreshListener(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			this.activity.pageNumber = 1;
		} else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			++this.activity.pageNumber;
		}
		activity.progressDialog = DialogUtil.showProgress(activity);
		activity.loadArticles();
	}

}

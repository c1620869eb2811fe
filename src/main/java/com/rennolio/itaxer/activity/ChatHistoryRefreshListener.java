/*
 * Turns a pull on the chat history list into a page request: pulling from the top resets
 * pageNumber to 1, pulling from the bottom moves it on by one (page 2 becomes 3), and either way a
 * progress dialog is shown before requestHistory runs.
 */
package com.rennolio.itaxer.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rennolio.itaxer.util.DialogUtil;

class ChatHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ChatHistoryActivity activity;

	ChatHistoryRefreshListener(
			ChatHistoryActivity activity) {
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
		activity.requestHistory();
	}

}

/*
 * Scroll listener that keeps a reference to its JsonListController, but both callbacks are empty,
 * so attaching it leaves scrolling behaviour unchanged.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.widget.AbsListView;

class AdapterScrollListener implements AbsListView.OnScrollListener {
	final JsonListController controller;

	AdapterScrollListener(final JsonListController controller) {
		this.controller = controller;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
	}
}

package com.rennolio.itaxer.activity;

import android.widget.AbsListView;

/**
 * The bot chat's twin of ChatScrollListener: scrolling the list hides the keyboard.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

	final EChatOnlineActivity activity;

	ListScrollListener(EChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on every scroll state change, idle included, so the keyboard hides as a scroll
		// starts and again as it ends.
		activity.inputMethodManager.hideSoftInputFromWindow(activity.inputField.getWindowToken(), 0);
	}
}

/*
 * Repaints the tab indicators after each tab change: the current tab gets the selected colour and
 * all others the unselected one. It reads the activity's tabHost field directly, so that field
 * must already be set, as onCreate does before installing this listener.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.view.View;
import android.widget.TabHost;

import com.neusoft.tax.R;

class TabChangeListener implements TabHost.OnTabChangeListener {

	final MenuThree5_0Activity activity;

	TabChangeListener(MenuThree5_0Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.tabHost.setCurrentTabByTag(tabId);
		// Only the index that matches getCurrentTab gets the selected colour; every other index is
		// reset.
		for (int i = 0; i < activity.tabHost.getTabWidget().getChildCount(); i++) {
			View v = activity.tabHost.getTabWidget().getChildAt(i);
			if (activity.tabHost.getCurrentTab() == i) {
				v.setBackgroundColor(activity.getResources().getColor(
						R.color.tabAll_down_color)); // selected

			} else {
				v.setBackgroundColor(activity.getResources().getColor(
						R.color.tabAll_up_color)); // unselected
			}
		}
	}
}

/*
 * Recolors the tab indicators of a SettingActivity when its tab changes, after making the tab with
 * the given tag current.
 */
package com.neusoft.tax;

import android.view.View;
import android.widget.TabHost;

class SettingTabChangeListener implements TabHost.OnTabChangeListener {
	final SettingActivity activity;

	SettingTabChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.tabHost.setCurrentTabByTag(tabId);
		for (int i = 0; i < activity.tabHost.getTabWidget().getChildCount(); i++) {
			View view = activity.tabHost.getTabWidget().getChildAt(i);
			// Every pass sets a color, so the highlight from the previous tab is cleared.
			if (activity.tabHost.getCurrentTab() == i) {
				view.setBackgroundColor(activity.getResources().getColor(
						R.color.tabAll_down_color));// 设置当前选中tab的背景颜色
			} else {
				view.setBackgroundColor(activity.getResources().getColor(
						R.color.tabAll_up_color));// 设置没有选中的tab的颜色
			}
		}
	}
}

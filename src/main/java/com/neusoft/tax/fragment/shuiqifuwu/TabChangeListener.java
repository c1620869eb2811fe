/*
 * Tab change handler for Nashuifuwu_Main_Activity. It switches to the tab with the given tag and
 * recolors every tab indicator: the current one gets the down color and all others get the up
 * color.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.widget.TabHost;

import com.neusoft.tax.R;

class TabChangeListener implements TabHost.OnTabChangeListener {
	final Nashuifuwu_Main_Activity mainActivity;

	TabChangeListener(Nashuifuwu_Main_Activity activity) {
		mainActivity = activity;
	}

	public void onTabChanged(String tabId) {
		// This runs first so that getCurrentTab in the loop reports the new tab.
		mainActivity.tabHost.setCurrentTabByTag(tabId);
		// 设置tab背景颜色
		for (int i = 0; i < mainActivity.tabHost.getTabWidget()
				.getChildCount(); i++) {
			View tabView = mainActivity.tabHost.getTabWidget().getChildAt(i);
			if (mainActivity.tabHost.getCurrentTab() == i) {//选中
				tabView.setBackgroundColor(mainActivity.getResources().getColor(R.color.tabAll_down_color));
			} else {//不选中
				tabView.setBackgroundColor(mainActivity.getResources().getColor(R.color.tabAll_up_color));
			}
		}
	}
}

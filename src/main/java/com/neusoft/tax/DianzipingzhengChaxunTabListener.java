/*
 * Keeps the tab headers' colours in step with the selected tab of the activity's TabHost. On each
 * change it selects the tab with the given tag, then paints the current header with the down
 * colour and the rest with the up colour.
 */
package com.neusoft.tax;

import android.view.View;
import android.widget.TabHost;

/**
 * TabHost 切换监听器
 */
class DianzipingzhengChaxunTabListener implements TabHost.OnTabChangeListener {
	final DianzipingzhengChaxunActivity activity;

	DianzipingzhengChaxunTabListener(DianzipingzhengChaxunActivity dianzipingzhengChaxunActivity) {
		this.activity = dianzipingzhengChaxunActivity;
	}

	@Override
	public void onTabChanged(String tabId) {
		//判断当前位置,以修改背景颜色
		activity.tabHost.setCurrentTabByTag(tabId);
	     // Every header is repainted on each change, so the previously selected one loses its
	     // highlight without being tracked.
	     for (int i = 0; i < activity.tabHost.getTabWidget().getChildCount(); i++) {
	            View tv = activity.tabHost.getTabWidget().getChildAt(i);
	            if (activity.tabHost.getCurrentTab() == i)// 选中
	            {
	                tv.setBackgroundColor(activity.getResources().getColor(R.color.tabAll_down_color));// 选中后背景
	            } else// 不选中
	            {
	                tv.setBackgroundColor(activity.getResources().getColor(R.color.tabAll_up_color));// 非选择的背景
	            }
	        }
		

	}

}

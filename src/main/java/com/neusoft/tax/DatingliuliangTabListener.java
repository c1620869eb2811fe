/*
 * Tab-change listener for the activity's shared TabHost: it selects the tab whose tag it receives,
 * then recolors every tab indicator to match.
 */
package com.neusoft.tax;

import android.view.View;
import android.widget.TabHost;

class DatingliuliangTabListener implements TabHost.OnTabChangeListener{
	final DatingliuliangActivity act;
	DatingliuliangTabListener(DatingliuliangActivity act)
	{
		this.act=act;
	}
	@Override
	public void onTabChanged(String tabId) {
		act.tabHost.setCurrentTabByTag(tabId);
		for(int i=0;i < act.tabHost.getTabWidget().getChildCount();i++)
		{
			View items=act.tabHost.getTabWidget().getChildAt(i);
			// Indicator index equals tab index, so only the current tab gets the pressed color and
			// every other indicator is reset to the normal color.
			if(act.tabHost.getCurrentTab()==i){
			 //选中时背景色
			items.setBackgroundColor(act.getResources().getColor(R.color.tabAll_down_color));
			//未选中时背景色
			}else{
				items.setBackgroundColor(act.getResources().getColor(R.color.tabAll_up_color));
			}
		}
	}
}

/*
 * Tab-change listener for the activity's TabHost that first empties the fragment back stack, then
 * selects the tab by tag and recolors the indicators so only the current one shows the pressed
 * color.
 */
package com.neusoft.tax;

import android.view.View;
import android.widget.TabHost;

class ShuiwuzhuceTabListener implements TabHost.OnTabChangeListener{
	final ShuiwuzhuceActivity act;
	ShuiwuzhuceTabListener(ShuiwuzhuceActivity act)
	{
		this.act=act;
	}
	@Override
	public void onTabChanged(String tabId) {
		// popBackStack only queues the pop, so the count stays fixed while this loop runs. One pop
		// is queued per entry present at the start, which leaves the stack empty once they
		// execute.
		for(int i=1;i<=act.getSupportFragmentManager().getBackStackEntryCount();i++){
			act.getSupportFragmentManager().popBackStack();
		}
		act.tabHost.setCurrentTabByTag(tabId);
		for(int i=0;i < act.tabHost.getTabWidget().getChildCount();i++)
		{
			View items=act.tabHost.getTabWidget().getChildAt(i);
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

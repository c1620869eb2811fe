/*
 * Switches the Tab1Content container when a tab list item is tapped, comparing the item's text
 * with two labels. One label shows the activity's tab1Fragment and the other its tab2Fragment,
 * each added to the back stack. Any other text does nothing.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;
import com.neusoft.tax.WangshangyuyueActivity;

/***
 * 调用当前fragment中的其中一个fragment的事件处理
 * 
 */
class TabItemClickListener implements AdapterView.OnItemClickListener {
	final WangshangyuyueTab tab;

	TabItemClickListener(WangshangyuyueTab ref) {
		tab = ref;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Items in this list must be Strings, or the cast throws ClassCastException.
		String item = (String) parent.getItemAtPosition(position);
		// 点击网上预约标题
		if ("网上预约".equals(item)) {
			FragmentTransaction trans = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			// 设置替换
			trans.replace(R.id.Tab1Content,
					((WangshangyuyueActivity) tab.getActivity())
							.tab1Fragment);
			// 添加到返回栈
			trans.addToBackStack(null);
			// 提交事务
			trans.commit();
		} else if ("我的预约".equals(item)) {
			FragmentTransaction trans = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			// 设置替换
			trans.replace(R.id.Tab1Content,
					((WangshangyuyueActivity) tab.getActivity())
							.tab2Fragment);
			// 添加到返回栈
			trans.addToBackStack(null);
			// 提交事务
			trans.commit();
		}
	}

}

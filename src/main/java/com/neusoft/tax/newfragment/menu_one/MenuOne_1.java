/*
 * Second-level menu that lists two fixed text entries in a ListView. Taps go to
 * MenuItemClickListener, which receives this fragment.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class MenuOne_1 extends BaseFragment {
	/* 组件定义区 */
	// 二级菜单
	public ListView listView;
	// 莱单项所需数据
	private ArrayAdapter menuAdapter;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		/* 初始化视图 */
		View view = inflater.inflate(R.layout.common_fragment_menu, null,
				true);

		/* 初始化ListView(二级菜单) */
		listView = (ListView) view
				.findViewById(R.id.common_fragment_menu_listView);

		// Each string's array index is the position the click listener receives: 0 for the first
		// entry, 1 for the second. Each row inflates the item layout and writes its string into
		// the text view.
		menuAdapter = new ArrayAdapter(getActivity(),
				R.layout.common_listitem_fragment_menu,
				R.id.common_listitem_fragment_menu_textView, new String[] {"网上预约","我的预约"});
		listView.setAdapter(menuAdapter);

		/* 监听二级菜单点击 */
		listView.setOnItemClickListener(new MenuItemClickListener(this));

		return view;
	}
}

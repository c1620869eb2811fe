/*
 * Shows a three-column grid menu whose items come from initMenu. initMenu fills two lists kept in
 * step by index: menuItems holds the icon and title, and fragments holds the screen each item
 * opens. createViewImpl turns menuItems into maps for a SimpleAdapter. It then hands this fragment
 * to MenuTabItemClickListener, which can reach both lists through the public fields. The menu
 * holds one item and one fragment.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.model.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuOneTabFortz extends BaseFragment {
	/* 组件定义区 */
	// 菜单
	public GridView menuGrid;
	// 菜单项所需数据
	private List<Map<String, Object>> menuData;
	private Map<String, Object> menuItemData;
	// 菜单项列表
	public List<MenuItem> menuItems;
	// 创建视图列表
	public List<Fragment> fragments;

	/* 变量定义区 */
	private boolean needLogin = false;

	/* 工具类定义区 */
	private AppUtils utils=new AppUtils();

	// 初始化菜单和系统服务列表
	public void initMenu() {
		// Both lists are recreated on each call, so running initMenu again from createViewImpl
		// replaces entries instead of duplicating them. A new item needs a matching fragment at
		// the same index.
		menuItems = new ArrayList<MenuItem>();
		
		// 构建菜单
		menuItems.add(new MenuItem(R.drawable.menuone_6, "忘记密码"));
	
		// 菜单点击后打开的视图
		fragments = new ArrayList<Fragment>();
		
		// 构建菜单所对应的视图
		fragments.add(new MenuOne_1());
		
	}

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		/* 初始化菜单和系统服务列表 */
		initMenu();

		/* 初始化视图 */
		View view = inflater.inflate(R.layout.newfragment_menu, null, true);

		/* 初始化菜单 */
		/* 加载数据 */
		menuData = new ArrayList<Map<String, Object>>();
		// Builds one map per item. The keys ItemIcon and ItemName must match the adapter's
		// from-array, which binds them by position to the icon and name views. The icon is a
		// resource id, which SimpleAdapter sets on an ImageView directly.
		for (int i = 0; i < menuItems.size(); i++) {
			MenuItem item = menuItems.get(i);
			menuItemData = new HashMap<String, Object>();
			menuItemData.put("ItemIcon", item.getIconRes());
			menuItemData.put("ItemName", item.getTitle());
			menuData.add(menuItemData);
		}

		/* 绑定数据 */
		SimpleAdapter adapter = new SimpleAdapter(getActivity()
				.getBaseContext(), menuData, R.layout.secondarymenu_item,
				new String[] { "ItemIcon", "ItemName" }, new int[] {
						R.id.secondaryMenu_item_icon,
						R.id.secondaryMenu_item_name });

		/* 绑定适配器 */
		menuGrid = (GridView) view
				.findViewById(R.id.newfragment_menu_gridView);
		// With one item and three columns, the grid shows a single cell in the first column.
		menuGrid.setAdapter(adapter);
		/* 每行的数量 */
		menuGrid.setNumColumns(3);

		/* 注册事件监听 */
		/* 监听各个菜单项点击 */
		menuGrid.setOnItemClickListener(new MenuTabItemClickListener(this));

		return view;
	}
}

/*
 * Builds a three-column grid menu. Each MenuItem in menuItems becomes a map with its icon resource
 * and title, which SimpleAdapter binds to the icon and name views of a cell. Tapping a cell opens
 * the fragment at the same index in fragments, so the two lists are paired by position.
 */
package com.neusoft.tax.newfragment.menu_six;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.model.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuSixTab extends BaseFragment {
	private Map<String, Object> menuItem;
	private List<Map<String, Object>> menuData;
	
	public List<MenuItem> menuItems;
	public GridView gridView;
	public List<Fragment> fragments;
	
	/**
	 * Replaces both lists with new empty ones; createViewImpl calls this each time the view is
	 * built, so earlier entries are dropped.
	 */
	public void initLists(){
		menuItems = new ArrayList<MenuItem>();
		fragments = new ArrayList<Fragment>();
	}
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initLists();
		View view = inflater.inflate(R.layout.newfragment_menu, null, true);
		// 构造GridView项的数据源
		menuData = new ArrayList<Map<String, Object>>();
		MenuItem menuitem;
		for (int i = 0; i < menuItems.size(); i++) {
			menuitem = menuItems.get(i);
			// A fresh map is made for each item because the adapter keeps the list of maps;
			// reusing one map would make every cell show the last item.
			menuItem = new HashMap<String, Object>();
			menuItem.put("ItemIcon", menuitem.getIconRes());
			menuItem.put("ItemName", menuitem.getTitle());
			menuData.add(menuItem);
		}
		
		// 定义GridView加载的适配器
		SimpleAdapter adapter = new SimpleAdapter(
				this.getActivity().getBaseContext(), menuData,
				R.layout.secondarymenu_item, new String[] { "ItemIcon",
						"ItemName" }, new int[] { R.id.secondaryMenu_item_icon,
						R.id.secondaryMenu_item_name });
		gridView = (GridView) view.findViewById(R.id.newfragment_menu_gridView);

		gridView.setAdapter(adapter);
		gridView.setNumColumns(3);// 设置列数为3
		
		// GrivView绑定监听器
		gridView.setOnItemClickListener(new MenuSixItemClickListener(this));
		return view;
	}
	
}

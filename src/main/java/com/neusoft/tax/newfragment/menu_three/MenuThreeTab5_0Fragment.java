/*
 * Builds the grid shown inside MenuThree5_0Activity's tab: five query entries in three columns,
 * using a two-line item layout, with clicks passed to MenuThree5_0ItemClickListener along with
 * this fragment. Each MenuItem becomes a map with "ItemIcon" and "ItemName" keys for a
 * SimpleAdapter. loadMenuItems also fills a fragments list with MenuThreeTab5_1Fragment,
 * MenuThreeTab5_2Fragment and MenuThreeTab5_3Fragment, then a MenuOne_1, in that order.
 */
package com.neusoft.tax.newfragment.menu_three;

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
import com.neusoft.tax.newfragment.menu_one.MenuOne_1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuThreeTab5_0Fragment extends BaseFragment {

	public List<MenuItem> menuItems;
	public List<Fragment> fragments;
	public GridView gridView;
	private List<Map<String, Object>> itemData;
	private Map<String, Object> itemMap;

	public void loadMenuItems() {
		menuItems = new ArrayList<MenuItem>();

		menuItems.add(new MenuItem(R.drawable.declare_inquiry, "申报查询"));
		menuItems.add(new MenuItem(R.drawable.yushenqing_jindu_query,
				"涉税费事项办理进度查询"));
		menuItems
				.add(new MenuItem(R.drawable.wuliu_query, "物流进度查询"));
		// The fourth and fifth entries share the same drawable and differ only in title.
		menuItems.add(new MenuItem(R.drawable.shuipiaochaxun, "电子凭证查询"));
		menuItems.add(new MenuItem(R.drawable.shuipiaochaxun, "个税证明打印登录"));

		fragments = new ArrayList<Fragment>();
		// The first three fragments line up with the first three menu titles at the same indices.
		fragments.add(new MenuThreeTab5_1Fragment());
		fragments.add(new MenuThreeTab5_2Fragment());
		fragments.add(new MenuThreeTab5_3Fragment());

		fragments.add(new MenuOne_1());
	}

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		loadMenuItems();
		// With a null root the attachToRoot flag is ignored and the inflated layout is returned as
		// is.
		View v = inflater.inflate(R.layout.newfragment_menu, null, true);

		itemData = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < menuItems.size(); i++) {
			MenuItem item = menuItems.get(i);
			// A new map per item keeps each row's icon and title separate.
			itemMap = new HashMap<String, Object>();
			itemMap.put("ItemIcon", item.getIconRes());
			itemMap.put("ItemName", item.getTitle());

			itemData.add(itemMap);
		}

		// Keys pair by position with the two-line layout's icon and name views.
		SimpleAdapter sAdapter = new SimpleAdapter(getActivity()
				.getBaseContext(), itemData,
				R.layout.secondarymenu_item_name_twoline, new String[] {
						"ItemIcon", "ItemName" }, new int[] {
						R.id.secondaryMenu_twoline_item_icon,
						R.id.secondaryMenu_twoline_item_name });

		gridView = (GridView) v.findViewById(R.id.newfragment_menu_gridView);
		gridView.setAdapter(sAdapter);

		// Five items in three columns wrap into a row of three and a row of two.
		gridView.setNumColumns(3);

		gridView.setOnItemClickListener(new MenuThree5_0ItemClickListener(this));

		return v;
	}
}

/*
 * Builds a three-column grid of nine icon-and-title menu entries, each first turned into a map
 * with "ItemIcon" and "ItemName" keys for a SimpleAdapter; clicks go to
 * MenuThreeItemClickListener, which gets this fragment. loadMenuItems also fills a fragments list
 * of nine MenuOne_1 instances in the same order as menuItems. onAttach requires the host activity
 * to implement TitleCallback. onResume shows a one-time "login succeeded" toast when
 * pendingLoginToast is set and the stored login flag is not "false".
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.fragment.shuiqifuwu.TitleCallback;
import com.neusoft.tax.newfragment.model.MenuItem;
import com.neusoft.tax.newfragment.menu_one.MenuOne_1;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuThreeTab extends BaseFragment {

	/**
	 * menuItems and fragments are rebuilt on every createViewImpl call and filled in the same
	 * order, so index i in one pairs with index i in the other.
	 */
	public List<MenuItem> menuItems;
	public List<Fragment> fragments;
	public GridView gridView;
	TitleCallback activityCallback;
	private List<Map<String, Object>> itemData;
	private Map<String, Object> itemMap;
	private PrefsHelper imageHelper;

	public void loadMenuItems() {
		menuItems = new ArrayList<MenuItem>();

		menuItems.add(new MenuItem(R.drawable.menuthree_1, "办税指南"));
		menuItems.add(new MenuItem(R.drawable.menuthree_2, "纳税信息"));
		menuItems.add(new MenuItem(R.drawable.menuthree_3, "发票真伪"));
		menuItems.add(new MenuItem(R.drawable.menuthree_4, "大厅实况"));

		menuItems.add(new MenuItem(R.drawable.menuthree_5, "进度结果"));
		
		menuItems.add(new MenuItem(R.drawable.menuthree_6, "征期日历"));
		
		menuItems.add(new MenuItem(R.drawable.menuthree_7, "帮您算税"));
		
		menuItems.add(new MenuItem(R.drawable.menuthree_8, "在线沟通"));
		
		menuItems.add(new MenuItem(R.drawable.menuthree_9, "操作文档"));

		fragments = new ArrayList<Fragment>();
		fragments.add(new MenuOne_1());
		fragments.add(new MenuOne_1());
		fragments.add(new MenuOne_1());
		fragments.add(new MenuOne_1());

		fragments.add(new MenuOne_1());

		fragments.add(new MenuOne_1());
		
		fragments.add(new MenuOne_1());
		
		fragments.add(new MenuOne_1());
		
		fragments.add(new MenuOne_1());
	}

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		loadMenuItems();
		imageHelper = PrefsHelper.getInstance(getActivity().getApplicationContext());
		
		// With a null root the attachToRoot argument has no effect and the inflated layout itself
		// is returned.
		View v = inflater.inflate(R.layout.newfragment_menu, null, true);

		itemData = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < menuItems.size(); i++) {
			MenuItem item = menuItems.get(i);
			// A new map is created per item; reusing one map would leave every row pointing at the
			// last item's icon and title.
			itemMap = new HashMap<String, Object>();
			itemMap.put("ItemIcon", item.getIconRes());
			itemMap.put("ItemName", item.getTitle());

			itemData.add(itemMap);
		}

		// The from keys and to ids pair by position: the Integer icon resource goes to the icon
		// view and the title to the name view of each secondarymenu_item row.
		SimpleAdapter sAdapter = new SimpleAdapter(getActivity()
				.getBaseContext(), itemData, R.layout.secondarymenu_item,
				new String[] { "ItemIcon", "ItemName" }, new int[] {
						R.id.secondaryMenu_item_icon,
						R.id.secondaryMenu_item_name });
		gridView = (GridView) v.findViewById(R.id.newfragment_menu_gridView);
		gridView.setAdapter(sAdapter);

		// Nine items in three columns give three full rows.
		gridView.setNumColumns(3);

		gridView.setOnItemClickListener(new MenuThreeItemClickListener(this));

		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Throws ClassCastException if the host activity does not implement TitleCallback.
		activityCallback = (TitleCallback) activity;
	}

	/**
	 * One-shot flag: once the toast is shown it is cleared, so later resumes stay silent until it
	 * is set to true again.
	 */
	boolean pendingLoginToast = false;

	@Override
	public void onResume() {

		super.onResume();

		// The literal is on the left, so a null login flag does not throw; "false".equals(null) is
		// false, and a null flag is treated like logged in.
		if (!"false".equals(new AppUtils().getLoginFlag(getActivity()))) {
			if (pendingLoginToast) {
				Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
				pendingLoginToast = false;
			}
		}

	}
}

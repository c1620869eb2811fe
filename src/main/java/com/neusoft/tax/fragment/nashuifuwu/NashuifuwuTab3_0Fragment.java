/*
 * Shows a two-item menu, complaint information (投诉信息) and complaint query (投诉查询).
 * MenuItemClickListener turns taps on these items into fragment swaps.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class NashuifuwuTab3_0Fragment extends BaseFragment {
	public ListView menuList;
	private ArrayAdapter menuAdapter;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses an existing list layout and list-item layout. Only the list view id and text view
		// id are needed here.
		View view=inflater.inflate(R.layout.fragment_shuiwuzhuce_tab, null, true);

		menuList=(ListView)view.findViewById(R.id.fragment_shuiwuzhuce_listView1);
		
		// These item strings also act as routing keys in MenuItemClickListener, so renaming one
		// without changing it there breaks that item's navigation.
		menuAdapter=new ArrayAdapter(getActivity(),R.layout.list_item_daikaifapiao_0,R.id.list_item_daikaifapiao_0_textView,new String[]{"投诉信息","投诉查询"});
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new MenuItemClickListener(this));
		return view;
	}
}

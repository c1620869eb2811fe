/*
 * Menu fragment that shows two fixed labels in a ListView and passes taps to TabItemClickListener.
 * The array order sets the positions that listener receives: 0 for the first label and 1 for the
 * second. Reordering the labels therefore changes what each position means to it.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class WangshangyuyueTab extends BaseFragment {
	public ListView listView;
	private ArrayAdapter adapter;

	@Override
	public View createViewImpl(LayoutInflater inflator, ViewGroup viewGroup, Bundle bundle) {
		View view = inflator.inflate(R.layout.common_fragment_menu, null, true);
		listView = (ListView) view.findViewById(R.id.common_fragment_menu_listView);
		adapter = new ArrayAdapter(getActivity(), R.layout.common_listitem_fragment_menu,
				R.id.common_listitem_fragment_menu_textView, new String[] { "网上预约", "我的预约" });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TabItemClickListener(this));
		return view;
	}
}

/*
 * Menu fragment that lists four registration types in a ListView and passes clicks to
 * TabItemClickListener, which only reacts to the fourth entry.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class ShuiwuzhuceTab extends BaseFragment {
	private ArrayAdapter menuAdapter;
	public ListView menuListView;

	@Override
	public View createViewImpl(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_fragment_menu, null,
				true);
		menuListView = (ListView) view
				.findViewById(R.id.common_fragment_menu_listView);
		// TabItemClickListener matches labels by exact text. Renaming "自然人新" here must be mirrored
		// there, or that click does nothing.
		menuAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.common_listitem_fragment_menu,
				R.id.common_listitem_fragment_menu_textView, new String[] {
						"自然人","个体经营","企业单位","自然人新"});
		menuListView.setAdapter(menuAdapter);

		// 事件处理
		menuListView.setOnItemClickListener(new TabItemClickListener(this));
		
		return view;
	}
}

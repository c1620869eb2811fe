/*
 * Entry menu for the application section: it lists two fixed choices and hands clicks to a
 * listener that receives this fragment.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class SheshuishenqingTab0_0Fragment extends BaseFragment {

	private ArrayAdapter<String> adapter;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.common_fragment_menu, null, true);
		ListView listView = (ListView) view.findViewById(R.id.common_fragment_menu_listView);

		// Position 0 is reduction pre-application and position 1 is suspension/resumption
		// pre-application; the click listener relies on this order.
		adapter = new ArrayAdapter<String>(getActivity(), R.layout.common_listitem_fragment_menu,
				R.id.common_listitem_fragment_menu_textView, new String[] { "减免税预申请", "停复业预申请" });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JmsTabItemClickListener(this));
		return view;
	}
}

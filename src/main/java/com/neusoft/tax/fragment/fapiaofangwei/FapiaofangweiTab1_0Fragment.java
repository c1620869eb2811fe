/*
 * Lists two electronic-invoice actions, opening saved invoices and scanning one, and routes clicks
 * to InvoiceOptionClickListener. That listener matches on these exact strings, so a renamed label
 * here stops its click from doing anything.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class FapiaofangweiTab1_0Fragment extends BaseFragment{

	private ArrayAdapter<String> adapter;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The root is null, so the attach flag is ignored and the view is returned unattached for
		// the fragment to place.
		View view = inflater.inflate(R.layout.fragment_fapiaofangwei_tab1_0, null, true);
		ListView listView = (ListView) view
				.findViewById(R.id.fragment_fapiaofangwei_tab1_0_listview);

		adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.list_item_fapiaofangwei_tab1_0,
				R.id.list_item_fapiaofangwei_tab1_0_textView,
				new String[] { "打开电子发票", "扫描电子发票" });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new InvoiceOptionClickListener(this));

		return view;
	}

}

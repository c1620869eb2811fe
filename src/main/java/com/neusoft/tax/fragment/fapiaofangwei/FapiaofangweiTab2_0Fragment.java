/*
 * Offers three paper-invoice query methods, by query code, by invoice code and number, and by QR
 * code, and passes clicks to QueryTypeClickListener. That listener compares the clicked text with
 * these literals, so the two lists must stay identical.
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

public class FapiaofangweiTab2_0Fragment extends BaseFragment{

	private ArrayAdapter<String> adapter;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_fapiaofangwei_tab2_0, null, true);
		ListView listView = (ListView) view
				.findViewById(R.id.fragment_fapiaofangwei_tab2_0_listview);

		adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.list_item_fapiaofangwei_tab2_0,
				R.id.list_item_fapiaofangwei_tab2_0_textView,
				new String[] { "发票查询码查询", "发票代码及号码查询", "发票二维码查询" });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new QueryTypeClickListener(this));

		return view;
	}
	
}

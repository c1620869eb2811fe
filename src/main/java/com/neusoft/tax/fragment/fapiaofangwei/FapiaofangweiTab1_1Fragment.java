/*
 * Loads saved electronic invoices from the local database, newest first by column d, and lists
 * them. Tapping one opens the QR view for it through InvoiceListClickListener.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.DatabaseHelper;

import java.util.List;

public class FapiaofangweiTab1_1Fragment extends BaseFragment{

	private DatabaseHelper database;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		database = DatabaseHelper.getInstance(this.getActivity().getBaseContext());
		
		View view = inflater.inflate(R.layout.fragment_fapiaofangwei_tab1_1, null, true);
		
		List<InvoiceQuery> list = null;
		try {
			// The column aliases name the InvoiceQuery fields that the helper fills. If the query
			// throws, the stack trace is printed, list stays null, and that null is then passed to
			// the adapter.
			list = database.queryList(
					"select id,d as name,content as content from dkfp order by d desc", null,InvoiceQuery.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ListView listView = (ListView) view
				.findViewById(R.id.fragment_fapiaofangwei_tab1_1_listview);

		listView.setAdapter(new InvoiceListAdapter(this,this.getActivity(),list));
		listView.setOnItemClickListener(new InvoiceListClickListener(this));
		return view;
	}

}

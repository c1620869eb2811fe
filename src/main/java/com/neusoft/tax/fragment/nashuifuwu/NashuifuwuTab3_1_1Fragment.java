/*
 * Lists complaints saved locally in the tousu table, newest row id first. It also wires a back
 * button, a list adapter and item clicks, each of which is given this fragment.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class NashuifuwuTab3_1_1Fragment extends BaseFragment {
	public ListView recordList;
	public Button addButton;
	/**
	 * Initialised to an empty list, so records is non-null even when the database query throws.
	 */
	public List<ComplaintDetail> records=new ArrayList<ComplaintDetail>();
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_nashuifuwu_tab3_1_1, null, true);
		recordList=(ListView)view.findViewById(R.id.nashuifuwu_tab3_1_1_listView1);
		addButton=(Button)view.findViewById(R.id.nashuifuwu_tab3_1_1_button1);
		
		DatabaseHelper helper=DatabaseHelper.getInstance(getActivity());
		// A failing query is only printed. The list then keeps whatever records held before.
		try {
			// Only bianhao, mima and biaoti are selected and mapped onto ComplaintDetail. The id
			// column is used only for ordering, with the newest insert first.
			records=helper.query("select bianhao,mima,biaoti from tousu order by id desc",null , ComplaintDetail.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		addButton.setOnClickListener(new Tab3_1_1BackClickListener(this));
		Tab3_1_1ListAdapter adapter=new Tab3_1_1ListAdapter(this,getActivity());
		recordList.setAdapter(adapter);
		recordList.setOnItemClickListener(new Tab3_1_1ItemClickListener(this));
		return view;
	}
}

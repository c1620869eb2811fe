/*
 * Lists application records from the host MenuThree5_0Activity's ThreeMenuData subItems. Each
 * ApplyRecord becomes a map with name, date, status and key, and the first three of those fill an
 * ssfcx_zb row. Clicks go to Tab521DetailClickListener, which receives this fragment. The cast to
 * MenuThree5_0Activity means no other host activity can be used.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_three.model.ApplyRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuThreeTab5_2_1Fragment extends BaseFragment {

	private SimpleAdapter listAdapter; // 列表适配器
	private ListView listView; // 列表控件

	/**
	 * The framework needs a public no-argument constructor to re-create fragments.
	 */
	public MenuThreeTab5_2_1Fragment() {
	}

	List<HashMap<String, String>> dataList;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_menuthree_5_2_1, null,
				true);

		listView = (ListView) v
				.findViewById(R.id.fragment_menuthree_5_2_1_listView1);


		// 1.准备数据模型
		dataList = new ArrayList<HashMap<String, String>>();



		MenuThree5_0Activity menu = (MenuThree5_0Activity)getActivity();

		// An empty list leaves the ListView empty; a null list would throw at size().
		ArrayList<ApplyRecord> records = menu.getTabData().getSubItems();
		
		for(int i = 0 ; i< records.size();i++){
			
			ApplyRecord record = records.get(i);
			
			// 1.1.准备样本数据
			HashMap<String, String> map = new HashMap<String, String>();
			
			map.put("SQZL_MC", record.getName());
			map.put("SQ_RQ", record.getDate());
			map.put("DQZT", record.getStatus());
			// The ZJ key is kept in each map but is not bound to any view.
			map.put("ZJ", record.getKey());

			// 1.2.将构造好的map添加进列表
			dataList.add(map);
		
		}
		// 2.创建适配器，直接关联数据模型
		listAdapter = new SimpleAdapter(getActivity().getBaseContext(),
				dataList, R.layout.ssfcx_zb, new String[] { "SQZL_MC",
						"SQ_RQ", "DQZT" ,}, new int[] { R.id.ssfcx_zb_textView2,
						R.id.ssfcx_zb_textView4,
						R.id.ssfcx_zb_textView6
						});



		// 4.将适配器设置给listView
		listView.setAdapter(listAdapter);

		listView.setOnItemClickListener(new Tab521DetailClickListener(
				this));

		return v;
	}

}

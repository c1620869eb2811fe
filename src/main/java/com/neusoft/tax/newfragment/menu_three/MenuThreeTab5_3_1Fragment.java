/*
 * Lists records from the host MenuThree5_0Activity's ThreeMenuData entries. Each ApplyRecord
 * becomes a map with name, date, status and key; the first three are bound to a wuliuxinxi_zb row.
 * Row clicks go to Tab5_3ItemClickListener, which receives this fragment. The fragment depends on
 * MenuThree5_0Activity as its host because of the cast.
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

public class MenuThreeTab5_3_1Fragment extends BaseFragment {

	private SimpleAdapter listAdapter; // 列表适配器
	private ListView listView; // 列表控件

	/**
	 * The framework needs a public no-argument constructor to re-create the fragment.
	 */
	public MenuThreeTab5_3_1Fragment() {

	}

	List<HashMap<String, String>> dataList;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_menuthree_5_3_1, null,
				true);

		listView = (ListView) v
				.findViewById(R.id.fragment_menuthree_5_3_1_listView1);

		// 1.准备数据模型
		dataList = new ArrayList<HashMap<String, String>>();
		
		// Throws ClassCastException under any other host activity.
		MenuThree5_0Activity menu = (MenuThree5_0Activity)getActivity();

		// An empty list gives an empty ListView; a null list throws at size().
		ArrayList<ApplyRecord> entries = menu.getTabData().getEntries();
		
		for(int i = 0 ; i< entries.size();i++){
			
			ApplyRecord entry = entries.get(i);
			
			// 1.1.准备样本数据
			HashMap<String, String> map = new HashMap<String, String>();
			
			map.put("SQZL_MC", entry.getName());
			map.put("SQ_RQ", entry.getDate());
			map.put("DQZT", entry.getStatus());
			// ZJ is stored per row but is not in the adapter's from keys, so it is never
			// displayed.
			map.put("ZJ", entry.getKey());

			// 1.2.将构造好的map添加进列表
			dataList.add(map);
		
		}

		// 2.创建适配器，直接关联数据模型
		listAdapter = new SimpleAdapter(getActivity().getBaseContext(),
				dataList, R.layout.wuliuxinxi_zb, new String[] { "SQZL_MC",
						"SQ_RQ", "DQZT" ,}, new int[] { R.id.wuliuxinxi_zb_textView2,
						R.id.wuliuxinxi_zb_textView4,
						R.id.wuliuxinxi_zb_textView6
						});

		// 3.通知适配器数据已更新
		listAdapter.notifyDataSetChanged();

		// 4.将适配器设置给listView
		listView.setAdapter(listAdapter);

		listView.setOnItemClickListener(new Tab5_3ItemClickListener(this));

		return v;
	}

}

/*
 * Lists filing query results held by the host MenuThree5_0Activity: each TaxItem2 in the
 * ThreeMenuData groups list becomes a string map keyed by field codes, and five of those keys are
 * bound to the text views of a shenbaojieguo_zb row. Row clicks go to
 * MenuThree5_1_1ItemClickListener, which receives this fragment. The fragment works only under
 * MenuThree5_0Activity, because it casts its activity to that class.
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
import com.neusoft.tax.newfragment.menu_three.model.TaxItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuThreeTab5_1_1Fragment extends BaseFragment {

	private SimpleAdapter listAdapter; // 列表适配器
	private ListView listView; // 列表控件

	/**
	 * Kept as a field so it lives alongside the adapter that displays it; each entry is one result
	 * row.
	 */
	List<HashMap<String, String>> dataList;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_menuthree_5_1_1, null,
				true);

		listView = (ListView) v
				.findViewById(R.id.fragment_menuthree_5_1_1_listView1);

		// 1.准备数据模型
		dataList = new ArrayList<HashMap<String, String>>();

		// Throws ClassCastException if any other activity hosts this fragment.
		MenuThree5_0Activity menu = (MenuThree5_0Activity)getActivity();

		// An empty list yields an empty ListView; a null list would throw a NullPointerException
		// at size().
		ArrayList<TaxItem2> taxInfos = menu.getTabData().getGroups();
		
		for(int i = 0 ; i< taxInfos.size();i++){
			
			TaxItem2 info = taxInfos.get(i);
			
			// 1.1.准备样本数据
			HashMap<String, String> map = new HashMap<String, String>();
			
			map.put("BB_MC", info.getBbMc());
			map.put("SB_RQ", info.getSbRq());
			map.put("SKHJ_JE", info.getSkhjJe());
			map.put("SBZB_LSH", info.getSbzbLsh());
			// LYBJ is stored in each map but is not in the adapter's from array, so it is never
			// shown.
			map.put("LYBJ",info.getLybj());
			map.put("SBZT",info.getSbzt());

			// 1.2.将构造好的map添加进列表
			dataList.add(map);
		
		}

		// 2.创建适配器，直接关联数据模型
		listAdapter = new SimpleAdapter(getActivity().getBaseContext(),
				dataList, R.layout.shenbaojieguo_zb, new String[] { "BB_MC",
						"SB_RQ", "SKHJ_JE", "SBZB_LSH",
						"SBZT" }, new int[] { R.id.shenbaojieguo_zb_textView2,
						R.id.shenbaojieguo_zb_textView4,
						R.id.shenbaojieguo_zb_textView6,
						R.id.shenbaojieguo_zb_textView8,
						R.id.shenbaojieguo_zb_textView10 });

		// 3.通知适配器数据已更新
		listAdapter.notifyDataSetChanged();

		// 4.将适配器设置给listView
		listView.setAdapter(listAdapter);

		// The listener receives this fragment, so it can reach the fields declared here.
		listView.setOnItemClickListener(new MenuThree5_1_1ItemClickListener(
				this));

		return v;
	}

}

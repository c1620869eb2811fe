/*
 * Shows a list of service offices in a ListView, one row per map built by buildOfficeList.
 * createViewImpl inflates the layout, obtains the bitmap loader and then builds the rows. A custom
 * view binder handles the Bitmap cell, and a click listener that is given this fragment handles
 * row taps.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.BitmapLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuOneTab4_1_ListFragment extends BaseFragment {
	/* 组件定义区 */
	private ListView listView;

	/* 工具类定义区 */
	private BitmapLoader imageLoader;

	/* 生成ListView的数据 */
	public List<Map<String, Object>> buildOfficeList() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		Map<String, Object> map;

		// 构建数据
		map = new HashMap<String, Object>();
		// Uses imageLoader, so this method must run only after createViewImpl has assigned it;
		// called earlier, imageLoader is null. RGB_565 stores two bytes per pixel instead of four.
		map.put("picture",
				imageLoader.getBitmap(R.drawable.baidumap, Bitmap.Config.RGB_565));
		// Each key here must match a name in the adapter's from-array, which pairs it by index
		// with a view id in the row layout.
		map.put("distance", "500千米");
		map.put("name", "示例服务大厅");
		map.put("address", "示例市示例路1号");
		map.put("phone", "000-00000000");
		list.add(map);

		return list;
	}

	/**
	 * The loader is obtained before the adapter is built, because building the adapter calls
	 * buildOfficeList. The picture value is a Bitmap, which SimpleAdapter's default binding cannot
	 * display as an image; BitmapViewBinder covers that case.
	 */
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		/* 初始化视图 */
		View view = inflater.inflate(
				R.layout.fragment_yuyuepaihao_tab1_1_list, null, true);

		/* 获取组件 */
		listView = (ListView) view
				.findViewById(R.id.yuyuepaihao_tab1_1_list_listView1);

		/* 初始化工具类 */
		imageLoader = BitmapLoader.getInstance(getActivity());

		/* 设定数据填充的位置 */
		SimpleAdapter listAdapter = new SimpleAdapter(getActivity(),
				buildOfficeList(), R.layout.yuyuepaihao_list, new String[] {
						"picture", "distance", "name", "address", "phone" },
				new int[] { R.id.yuyuepaihao_list_picture,
						R.id.yuyuepaihao_list_distance,
						R.id.yuyuepaihao_list_name,
						R.id.yuyuepaihao_list_address,
						R.id.yuyuepaihao_list_phone });

		/* 设定如何转化图像 */
		listAdapter.setViewBinder(new BitmapViewBinder(this));

		/* 将列表与视图绑定 */
		listView.setAdapter(listAdapter);

		/* 注册事件监听 */
		/* 监听列表点击 */
		listView.setOnItemClickListener(new OpenDetailItemClickListener(this));

		return view;
	}
}

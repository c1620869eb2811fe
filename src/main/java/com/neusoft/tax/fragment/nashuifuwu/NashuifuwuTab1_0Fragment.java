/*
 * Submenu that reuses the shared list layout and row item to show two entries, information entry
 * and information lookup, and passes taps to Tab1_0ItemClickListener together with this fragment.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class NashuifuwuTab1_0Fragment extends BaseFragment {
    public ListView listView;
    /**
     * Adapter over the two fixed labels; the first is reported to the click listener as position 0
     * and the second as position 1.
     */
    private ArrayAdapter adapter;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 定义视图
        View view = inflater.inflate(R.layout.fragment_shuiwuzhuce_tab, null, true);
        // 获取控件
        listView = (ListView) view.findViewById(R.id.fragment_shuiwuzhuce_listView1);
        // 准备适配器
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_daikaifapiao_0,
                R.id.list_item_daikaifapiao_0_textView, new String[] { "信息录入", "信息查询" });
        // 设置适配器
        listView.setAdapter(adapter);
        // 设置点击事件
        listView.setOnItemClickListener(new Tab1_0ItemClickListener(this));
        return view;

    }

}

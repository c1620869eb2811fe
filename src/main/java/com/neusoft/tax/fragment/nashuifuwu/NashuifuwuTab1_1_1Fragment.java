/*
 * Lists saved query entries: on view creation it reads the bianhao, mima and biaoti columns of the
 * local xinxi table, highest id first, into items as QueryParams objects and shows them through
 * QueryListAdapter, which receives this fragment. Item taps go to QueryListItemClickListener and
 * the button to Tab1_1_1BackClickListener.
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

public class NashuifuwuTab1_1_1Fragment extends BaseFragment {
    public ListView listView;
    public Button addButton;
    /**
     * Starts as an empty list, so if the query throws, the adapter still gets an empty list rather
     * than null.
     */
    public List<QueryParams> items = new ArrayList<QueryParams>();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 定义视图
        View view = inflater.inflate(R.layout.fragment_nashuifuwu_tab1_1_1, null, true);
        // 获取控件
        this.listView = (ListView) view.findViewById(R.id.nashuifuwu_tab1_1_1_listView1);
        this.addButton = (Button) view.findViewById(R.id.nashuifuwu_tab1_1_1_button1);
        //初始化
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(getActivity());
        try {
            // Read once while the view is built; rows added later appear only when the view is
            // created again.
            this.items = databaseHelper.query("select bianhao,mima,biaoti from xinxi order by id desc", null,
                    QueryParams.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置点击事件
        this.addButton.setOnClickListener(new Tab1_1_1BackClickListener(this));
        //准备数据
        QueryListAdapter adapter=new QueryListAdapter(this, getActivity());
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new QueryListItemClickListener(this));

        return view;

    }

}

/*
 * Lists saved report queries: when the view is built it reads the bianhao, mima and biaoti columns
 * of the local jubao table, highest id first, into items as QueryCredentials objects and shows
 * them through ResultListAdapter, which receives this fragment. Row taps go to
 * ResultItemClickListener and the button to ReturnClickListener.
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

public class NashuifuwuTab2_1_1Fragment extends BaseFragment {
    public ListView listView;
    public Button addButton;
    /**
     * Starts as an empty list, so a failed query leaves the adapter with no rows rather than a
     * null list.
     */
    public List<QueryCredentials> items = new ArrayList<QueryCredentials>();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 定义视图
        View view = inflater.inflate(R.layout.fragment_nashuifuwu_tab2_1_1, null, true);
        // 获取控件
        this.listView = (ListView) view.findViewById(R.id.nashuifuwu_tab2_1_1_listView1);
        this.addButton = (Button) view.findViewById(R.id.nashuifuwu_tab2_1_1_button1);
        //初始化
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(getActivity());
        try {
            // Loaded once while the view is built; entries saved later show only when the view is
            // created again.
            this.items = databaseHelper.query("select bianhao,mima,biaoti from jubao order by id desc", null,
                    QueryCredentials.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置点击事件
        this.addButton.setOnClickListener(new ReturnClickListener(this));
        //准备数据
        ResultListAdapter adapter=new ResultListAdapter(this, getActivity());
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new ResultItemClickListener(this));

        return view;

    }

}

/*
 * Shows a cancelable dialog that lists the steps of a tax handling process. The LogisticsRecord
 * list given to the constructor is turned, in onCreate, into one map of four text values per
 * record, and a SimpleAdapter binds those maps into the row layout of the dialog's list view.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_three.model.LogisticsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class LogisticsDialog extends Dialog {
    final MenuThreeTab5_3_1Fragment fragment;
    /** 上下文 **/
    Context context = null;
    ListView listView;
    SimpleAdapter adapter;
    List<HashMap<String, String>> rows;
    HashMap<String, String> row;
    /** 办税流程 **/
    List<LogisticsRecord> items;
    boolean loaded = false;

    /**
     * items is a raw List stored as given, so every element must be a LogisticsRecord, or the
     * getter calls in onCreate throw a ClassCastException.
     */
    public LogisticsDialog(MenuThreeTab5_3_1Fragment fragment, Context context, int theme, List items) {
        super(context, theme);
        this.fragment = fragment;
        this.context = context;
        this.items=items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mx_list_dialog);
        this.setCancelable(true);
        this.listView = (ListView) this.findViewById(R.id.mx_list_dialog_listView1);
        rows = new ArrayList<HashMap<String, String>>();
        // One row map per record, in list order. An empty list gives an empty adapter and the
        // dialog shows no rows.
        for (int i = 0; i < items.size(); i++) {
            this.row = new HashMap<String, String>();
            // The four keys must match the from array passed to the adapter below, which maps them
            // in order to the four text views of the row layout.
            this.row.put("WLJD",items.get(i).getSite());
            this.row.put("KSBSLJ",items.get(i).getStartTime());
            this.row.put("JSBLSJ",items.get(i).getEndTime());
            this.row.put("BLR",items.get(i).getHandler());
            this.rows.add(this.row);
        }
        // The adapter takes its context from the fragment's activity rather than from the dialog's
        // own context field.
        this.adapter = new SimpleAdapter(fragment.getActivity(),
                this.rows, R.layout.wuliuxinxi_mx,
                new String[] { "WLJD","KSBSLJ","JSBLSJ", "BLR" }, new int[] {
                R.id.wuliuxinxi_mx_textView2, R.id.wuliuxinxi_mx_textView4, R.id.wuliuxinxi_mx_textView6,
                R.id.wuliuxinxi_mx_textView8});
        this.adapter.notifyDataSetChanged();
        this.listView.setAdapter(adapter);

    }

}

/*
 * Shows a cancelable, themed dialog with the processing details of one application, one row per
 * ReviewItem. Each item's five fields are copied into a string map keyed by the JSON names the
 * response handler read. A SimpleAdapter binds those keys to five text views in each row. The
 * items passed to the constructor are only read in onCreate, so the list must be complete before
 * show() is called.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_three.model.ReviewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class Tab521DetailDialog extends Dialog {
    final MenuThreeTab5_2_1Fragment fragment;
    boolean initialized = false;
    Context context;
    ListView listView;
    SimpleAdapter adapter;
    /**
     * The constructor takes a raw List, so a non-ReviewItem element fails only in onCreate, when a
     * getter is called.
     */
    List<ReviewItem> items;
    List<HashMap<String, String>> rows;
    /**
     * Holds only the most recent row. Each loop pass assigns a new map, so rows don't share
     * entries.
     */
    HashMap<String, String> row;

    public Tab521DetailDialog(MenuThreeTab5_2_1Fragment fragment, Context context, int theme,
                              List items) {
        super(context, theme);
        this.fragment = fragment;
        this.context = context;
        this.items = items;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mx_list_dialog);
        this.setCancelable(true);
        listView = (ListView) this.findViewById(R.id.mx_list_dialog_listView1);
        rows = new ArrayList<HashMap<String, String>>();

        // Rows keep the items' order, so the dialog lists records in the order the server returned
        // them.
        for (int i = 0; i < items.size(); i++) {
            row = new HashMap<String, String>();
            row.put("SHJG_MC", items.get(i).getShjgMc());
            row.put("WLJD", items.get(i).getWljd());
            row.put("BLR", items.get(i).getBlr());
            row.put("KSBLSJ", items.get(i).getKsblsj());
            row.put("JSBLSJ", items.get(i).getJsblsj());
            rows.add(row);
        }
        // Keys and view ids pair by position: SHJG_MC to textView2, WLJD to textView4, BLR to
        // textView6, KSBLSJ to textView8, JSBLSJ to textView10. The two arrays must stay the same
        // length and order.
        adapter = new SimpleAdapter(fragment.getActivity(), rows,
                R.layout.ssfcx_mx, new String[]{"SHJG_MC", "WLJD",
                "BLR", "KSBLSJ", "JSBLSJ"}, new int[]{
                R.id.ssfcx_mx_textView2,
                R.id.ssfcx_mx_textView4,
                R.id.ssfcx_mx_textView6,
                R.id.ssfcx_mx_textView8,
                R.id.ssfcx_mx_textView10});
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }
}

/*
 * Shows a cancelable, themed dialog that lists tax items. Each TaxItem is copied into a string map
 * keyed by the same field names the response handler read. A SimpleAdapter binds those four keys
 * to four text views per row. The list given to the constructor is read only when onCreate runs,
 * so it must be complete before show().
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_three.model.TaxItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class Tab51ResultDialog extends Dialog {
    final MenuThreeTab5_1_1Fragment fragment;
    boolean initialized = false;
    Context context;
    ListView listView;
    SimpleAdapter adapter;
    /**
     * The constructor takes a raw List, so a non-TaxItem element surfaces only in onCreate, as a
     * ClassCastException at the getter calls.
     */
    List<TaxItem> items;
    List<HashMap<String, String>> rows;
    /**
     * Holds only the row most recently built. Each iteration assigns a fresh map, so rows never
     * share entries.
     */
    HashMap<String, String> row;

    public Tab51ResultDialog(MenuThreeTab5_1_1Fragment fragment, Context context, int theme,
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

        for (int i = 0; i < items.size(); i++) {
            row = new HashMap<String, String>();
            row.put("ZSXM_DM", items.get(i).getZsxmDm());
            row.put("ZSPM_DM", items.get(i).getZspmDm());
            row.put("SSQ", items.get(i).getSsq());
            row.put("BQSJS_JE", items.get(i).getBqsjsJe());
            rows.add(row);
        }
        // The from-keys and view ids pair by index: ZSXM_DM to textView2, ZSPM_DM to textView4,
        // SSQ to textView6, BQSJS_JE to textView8. Reordering one array without the other swaps
        // the displayed columns.
        adapter = new SimpleAdapter(fragment.getActivity(), rows,
                R.layout.shenbaojieguo_mx, new String[]{"ZSXM_DM", "ZSPM_DM",
                "SSQ", "BQSJS_JE"}, new int[]{
                R.id.shenbaojieguo_mx_textView2,
                R.id.shenbaojieguo_mx_textView4,
                R.id.shenbaojieguo_mx_textView6,
                R.id.shenbaojieguo_mx_textView8});
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }
}

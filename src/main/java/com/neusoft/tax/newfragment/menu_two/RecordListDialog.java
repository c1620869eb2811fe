/*
 * Dialog that lists assessment details. On creation it maps each AssessmentDetail in records to a
 * row of item name, period and amount, binds the rows to the list view, and wires its button to
 * RecordListCloseListener. That listener reads the fragment field to continue the payment flow.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class RecordListDialog extends Dialog {
    ListView zBListView;
    /**
     * One map per record, in the same order, built in onCreate.
     */
    List<HashMap<String, String>> zBItems;
    SimpleAdapter zBAdapter;
    List<AssessmentDetail> records;
    Context context;
    Button zBDialogBtn;
    /**
     * Set to a new empty list by RecordListCloseListener and not read inside this class.
     */
    List<HashMap<String, String>> zBItemShows;
    /**
     * Read by RecordListCloseListener and TaxPayerInfoHandler to reach the fragment's activity and
     * fields.
     */
    final MenuTwoTab1_2Fragment fragment;

    /**
     * records arrives as a raw List; each element is cast to AssessmentDetail when read in
     * onCreate, so an element of another type throws ClassCastException there.
     */
    public RecordListDialog(MenuTwoTab1_2Fragment menuTwoTab1_2Fragment, Context context, int theme, List records) {
        super(context, theme);
        this.fragment = menuTwoTab1_2Fragment;
        this.context = context;
        this.records = records;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mx_dialog_display);
        // A cancellable dialog can be closed with the back key, which skips the close button's
        // follow-up request.
        setCancelable(true);

        zBListView = (ListView) findViewById(R.id.mx_dialog_display_listView1);
        zBItems = new ArrayList<>();

        for (int i = 0; i < this.records.size(); i++) {
            HashMap<String, String> item = new HashMap<>();
            item.put("PingMu", this.records.get(i).getItemName());
            item.put("SuoShuQi", this.records.get(i).getPeriod());
            item.put("JinE", this.records.get(i).getAmount());
            zBItems.add(item);
        }

        // Keys and view ids pair by position: PingMu with textView2, SuoShuQi with textView4, and
        // JinE with textView6.
        zBAdapter = new SimpleAdapter(this.context, zBItems, R.layout.hedingdan_mx, new String[]{"PingMu", "SuoShuQi", "JinE"},
                new int[]{R.id.hedingdan_mx_textView2, R.id.hedingdan_mx_textView4, R.id.hedingdan_mx_textView6});
        zBAdapter.notifyDataSetChanged();
        zBListView.setAdapter(zBAdapter);

        zBDialogBtn = (Button) findViewById(R.id.mx_dialog_display_button1);
        zBDialogBtn.setOnClickListener(new RecordListCloseListener(this));
    }
}

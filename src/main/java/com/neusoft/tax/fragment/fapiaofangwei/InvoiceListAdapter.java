/*
 * List adapter over InvoiceQuery items with one row per item; each row shows a fixed prefix
 * followed by that item's code, and the owning fragment is kept in a field that callers can reach.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the e-invoices kept on the phone, one per saved invoice, showing the date it was saved.
 */
class InvoiceListAdapter extends BaseAdapter {
    final FapiaofangweiTab1_1Fragment fragment;
    private final Context context;
    private final List<InvoiceQuery> items;

    InvoiceListAdapter(FapiaofangweiTab1_1Fragment fragment, Context context, List<InvoiceQuery> items) {
        this.fragment = fragment;
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and does not throw.
        this.items = items == null ? new ArrayList<InvoiceQuery>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one; otherwise it inflates the row layout
        // without attaching it to the parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_fapiaofangwei_tab1_1, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.list_item_fapiaofangwei_tab1_1_textView);
        // The row text is the prefix, a space and the item's code; code 123 shows as "电子发票 123".
        textView.setText("电子发票 " + items.get(position).getCode());
        return view;
    }
}

/*
 * Binds a list of ListRowData to list rows inflated from one layout, one row per item. getView
 * inflates a row only when no recycled view is passed in, and stores a RowViewHolder as that row's
 * tag. On every call it refills the six text fields and the checkbox from the item at that
 * position. The item list is kept by reference, so getCount follows later changes to that list.
 */
package com.neusoft.tax.newfragment.menu_two.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.ListRowData;

import java.util.ArrayList;
import java.util.List;

public class SelectableRowAdapter extends BaseAdapter {
	public List<ListRowData> items;
	public List<Boolean> checkedStates;
	Context context;

	public SelectableRowAdapter(List<ListRowData> items, Context context) {
		this.items = items;
		this.context = context;
		// Holds one false entry for each item present when the adapter is built.
		checkedStates = new ArrayList<Boolean>();
		for (int i = 0; i < items.size(); i++)
			checkedStates.add(false);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RowViewHolder holder = null;
		// A recycled row already carries its holder as its tag, so the findViewById lookups run
		// only for newly inflated rows.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ruraldinghechaxun_zhubiao, null);
			holder = new RowViewHolder(this);
			holder.col1Text = (TextView) convertView.findViewById(R.id.ruraldinghechaxun_zhubiao_textView2);
			holder.col2Text = (TextView) convertView.findViewById(R.id.ruraldinghechaxun_zhubiao_textView4);
			holder.col3Text = (TextView) convertView.findViewById(R.id.ruraldinghechaxun_zhubiao_textView6);
			holder.col4Text = (TextView) convertView.findViewById(R.id.ruraldinghechaxun_zhubiao_textView8);
			holder.fzhText = (TextView) convertView.findViewById(R.id.ruraldinghechaxun_zhubiao_textvsfzh);
			holder.jfztText = (TextView) convertView.findViewById(R.id.ruraldinghechaxun_zhubiao_textvjfzt);
			holder.selectBox = (CheckBox) convertView.findViewById(R.id.list_select);
			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}
		holder.col1Text.setText(items.get(position).getCol1Text());
		holder.col2Text.setText(items.get(position).getCol2Text());
		holder.col3Text.setText(items.get(position).getCol3Text());
		holder.col4Text.setText(items.get(position).getCol4Text());
		holder.fzhText.setText(items.get(position).getFzhText());
		holder.jfztText.setText(items.get(position).getJfztText());
		// The checkbox shows the item's own isSelected flag. It is set on every bind so that a
		// reused row never keeps the previous item's tick.
		holder.selectBox.setChecked(items.get(position).isSelected());
		return convertView;
	}
}

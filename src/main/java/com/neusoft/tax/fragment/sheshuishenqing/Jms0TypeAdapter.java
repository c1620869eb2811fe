/*
 * Adapter that shows each JmsTypeOption's name in a list row; Jms0ItemClickListener reads the
 * option back through getItem to get its code.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

import java.util.List;

class Jms0TypeAdapter extends BaseAdapter{
	
	final SheshuishenqingJms0Fragment fragment;
	private LayoutInflater inflater;
	private List<JmsTypeOption> items;
	
	public Jms0TypeAdapter(SheshuishenqingJms0Fragment fragment, LayoutInflater inflater, List items){
		super();
		this.fragment = fragment;
		this.inflater = inflater;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so no recycled row can
		// show stale text.
		convertView = inflater.inflate(R.layout.list_item_sheshuishenqing_jms0, null, true);
		JmsTypeOption option = items.get(position);
		TextView text = (TextView)convertView.findViewById(R.id.list_item_sheshuishenqing_jms0_textView1);
		text.setText(option.getName());
		
		return convertView;
	}

}

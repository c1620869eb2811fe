/*
 * Feeds a list or grid one row per entry of the owning SheshuishenqingJms2Fragment's items list,
 * showing each entry's "cl_mc" value and attaching a click listener that carries the row's
 * position. The adapter keeps no copy of the data, so count and content follow the fragment's list
 * at the moment the view asks.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

import java.util.Map;

/**
 * 减免申请资料列表用的适配器
 * */
class JmsItemAdapter extends BaseAdapter {
	
	final SheshuishenqingJms2Fragment fragment;
	Context context;
	
	public JmsItemAdapter(SheshuishenqingJms2Fragment fragment,Context context){
		this.fragment = fragment;
		this.context = context;
	}
	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {

		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Reuses a recycled row when the parent passes one; otherwise inflates a fresh row without
		// attaching it to a parent.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.grid_item_sheshuishenqing_jms2, null);
		}
		
		Map<String,String> item = fragment.items.get(position);
		((TextView)convertView.findViewById(R.id.ItemName)).setText(item.get("cl_mc"));
		
		// A new listener is set on every bind, so a recycled row never keeps the position of the
		// entry it showed before.
		convertView.setOnClickListener(new JmsItemClickListener(this,position));
		
		return convertView;
	}

}

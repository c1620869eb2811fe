/*
 * Adapter over the item maps of the shared relief list, showing each item's name and its relief
 * and due amounts; it is the adapter the fragment keeps as helper and refreshes after an edit.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

import java.util.List;
import java.util.Map;

class Jms1ItemAdapter extends BaseAdapter{
	
	final SheshuishenqingJms1Fragment fragment;
	
	private LayoutInflater inflater;
	private List<Map<String,String>> items;
	
	public Jms1ItemAdapter(SheshuishenqingJms1Fragment fragment, Context context, List items){
		super();
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when given one; every text is set below, so no stale value
		// survives reuse.
		if (null == convertView){
			convertView = inflater.inflate(R.layout.list_item_sheshuishenqing_jms1, null);
		}
		Map<String,String> item = items.get(position);
		TextView textView1 = (TextView)convertView.findViewById(R.id.list_item_sheshuishenqing_jms1_textView1);
		textView1.setText(item.get("zsxm_mc"));
			
		// Unedited items have no amounts yet, so they show 0; an item with relief 20 and due 100
		// reads "20元/100元", relief first.
		String yjse = item.get("yjse") == null ? "0" : item.get("yjse");
		String jmse = item.get("jmse") == null ? "0" : item.get("jmse");
		TextView textView2 = (TextView)convertView.findViewById(R.id.list_item_sheshuishenqing_jms1_textView2);
		textView2.setText("" + jmse + "元" + "/" + yjse + "元");
		
		return convertView;
	}
}

/*
 * Supplies list rows straight from the owning fragment's items list, so count and contents always
 * follow that list. Each row shows the remark, number and password of one QueryParams entry.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

class QueryListAdapter extends BaseAdapter{
	
	final NashuifuwuTab1_1_1Fragment fragment;
	Context context;
	
	public QueryListAdapter(NashuifuwuTab1_1_1Fragment fragment, Context context) {
		super();
		this.fragment=fragment;
		this.context = context;
	}

	public int getCount() {
		// The fragment's list is read directly; after it changes, notifyDataSetChanged is needed
		// for the view to refresh.
		return this.fragment.items.size();
	}

	public Object getItem(int position) {
		
		return this.fragment.items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids change if the items list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// A new row is inflated on every call and convertView is not reused; with a null parent,
		// the layout root's own layout params are not applied.
		View itemview      = inflater.inflate(R.layout.nashuifuwu_list , null);
		TextView  viewa = (TextView)itemview.findViewById(R.id.nashuifuwu_list_biaoti);			
		TextView  viewb = (TextView)itemview.findViewById(R.id.nashuifuwu_list_bianhao);
		TextView  viewc = (TextView)itemview.findViewById(R.id.nashuifuwu_list_mima);
		QueryParams queryParams=this.fragment.items.get(position);
		viewa.setText(queryParams.getRemark());
		viewb.setText(queryParams.getNumber());
		viewc.setText(queryParams.getPassword());
		return itemview;
	}

}

/*
 * Feeds the list in NashuifuwuTab2_1_1Fragment straight from that fragment's items list of
 * QueryCredentials. Each row shows query type, number and password, and ResultItemClickListener
 * reads the last two back out of the row.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

class ResultListAdapter extends BaseAdapter{
	
	final NashuifuwuTab2_1_1Fragment fragment;
	Context context;
	
	public ResultListAdapter(NashuifuwuTab2_1_1Fragment fragment, Context context) {
		super();
		this.fragment=fragment;
		this.context = context;
	}

	public int getCount() {
		// Reads the fragment's list directly; after it changes, notifyDataSetChanged is needed to
		// refresh the list view.
		return this.fragment.items.size();
	}

	public Object getItem(int position) {
		
		return this.fragment.items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across reordering.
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
		QueryCredentials queryCredentials=this.fragment.items.get(position);
		viewa.setText(queryCredentials.getQueryType());
		viewb.setText(queryCredentials.getQueryNumber());
		viewc.setText(queryCredentials.getQueryPassword());
		return itemview;
	}

}

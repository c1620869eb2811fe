/*
 * Feeds a list view from the fragment's items list, one row per entry showing its name. Each row's
 * text gets a click listener bound to that row's position. Count and rows are read live from
 * fragment.items, so the list must stay in step with what the list view shows.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

/***
 * 业务类型适配器
 * 
 */
class BusinessTypeAdapter extends BaseAdapter {
	final WangshangyuyueTab1_0Fragment fragment;
	Context context;

	public BusinessTypeAdapter(WangshangyuyueTab1_0Fragment ref,
			Context context) {
		super();
		fragment = ref;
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
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);

		View view = mLayoutInflater.inflate(
				R.layout.wangshangyuyue_yewuleixing, null);

		TextView bianhao = (TextView) view
				.findViewById(R.id.wangshangyuyue_yuyueleixing_textView1);

		// Every entry in fragment.items is cast to CertType, so a different type throws
		// ClassCastException.
		bianhao.setText(((CertType) fragment.items.get(position)).getName());
		// The position is captured so that the listener looks up the same index in fragment.items
		// when clicked.
		bianhao.setOnClickListener(new BusinessTypeClickListener(this, position));

		return view;
	}   

}

/*
 * Binds the fragment's records list of ComplaintDetail to list rows, showing title, number and
 * password. The password is kept in a row view so the item click listener can read it back.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

class Tab3_1_1ListAdapter extends BaseAdapter{

	final NashuifuwuTab3_1_1Fragment fragment;
	Context context;
	public Tab3_1_1ListAdapter(NashuifuwuTab3_1_1Fragment nashuifuwuTab3_1_1Fragment,Context context) {
		fragment = nashuifuwuTab3_1_1Fragment;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count reads the fragment's list live, so after the list changes,
		// notifyDataSetChanged is needed for the view to match.
		return fragment.records.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position; it does not stay with a record when the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and convertView is ignored; with a null parent, the
		// row root's layout parameters are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.nashuifuwu_list, null);
		final TextView title = (TextView) view.findViewById(R.id.nashuifuwu_list_biaoti);
		final TextView num = (TextView) view.findViewById(R.id.nashuifuwu_list_bianhao);
		final TextView password = (TextView) view.findViewById(R.id.nashuifuwu_list_mima);
		ComplaintDetail complaintDetail =  fragment.records.get(position);
		title.setText(complaintDetail.getTitle());
		num.setText(complaintDetail.getNumber());
		password.setText(complaintDetail.getPassword());
		return view;
	}

}

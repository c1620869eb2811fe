/*
 * List adapter that reads rows directly from the fragment's items list. Replacing fragment.items
 * therefore changes what getCount and getView return, without copying. Each row gets its own
 * AppointmentItemClickListener.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

class MyAppointmentAdapter extends BaseAdapter {
	final WangshangyuyueTab2_0Fragment fragment;
	Context context;

	public MyAppointmentAdapter(WangshangyuyueTab2_0Fragment fragment, Context context) {
		super();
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
		View view = LayoutInflater.from(context).inflate(R.layout.wangshangyuyue_wodeyuyue, null);
		TextView textView1 = (TextView) view.findViewById(R.id.wangshangyuyue_wodeyuyue_textView1);
		TextView textView2 = (TextView) view.findViewById(R.id.wangshangyuyue_wodeyuyue_textView2);
		TextView textView3 = (TextView) view.findViewById(R.id.wangshangyuyue_wodeyuyue_textView3);
		// items must hold AppointmentInfo objects; anything else fails this cast with
		// ClassCastException.
		AppointmentInfo appointment = (AppointmentInfo) fragment.items.get(position);
		textView1.setText(appointment.getBusinessTypeName());
		textView2.setText(appointment.getServiceName());
		textView3.setText(appointment.getDescription());
		// textView2 is passed so the click listener can take its displayed service name as the
		// navigation search name.
		view.setOnClickListener(new AppointmentItemClickListener(this, appointment, textView2));
		return view;
	}
}

/*
 * Lists MenuOneTab4_2Fragment's timeSlots, reading the list live so changes show on the next
 * refresh. Each row shows a StatusInfo's code and name and turns its title red when its position
 * equals selectedTimeIndex. Each row also gets a TimeSlotClickListener that moves the selection
 * and redraws.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_one.state.StatusInfo;

class TimeSlotAdapter extends BaseAdapter {
	final MenuOneTab4_2Fragment fragment;
	Context context;
	TextView titleView;
	TextView subtitleView;

	public TimeSlotAdapter(MenuOneTab4_2Fragment p, Context context) {
		this.fragment = p;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.fragment.timeSlots.size();
	}

	@Override
	public Object getItem(int position) {
		return this.fragment.timeSlots.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so a row that loses
		// the selection comes back without the red background.
		View insertView = LayoutInflater.from(this.context).inflate(
				R.layout.wangshangyuyue_yuyueshijianduan, null);
		// titleView and subtitleView are overwritten on each call and end up holding the last row
		// built.
		this.titleView = ((TextView) insertView
				.findViewById(R.id.wangshangyuyue_yuyueshijianduan_textView1));
		this.subtitleView = ((TextView) insertView
				.findViewById(R.id.wangshangyuyue_yuyueshijianduan_textView2));
		StatusInfo dateTimes = (StatusInfo) this.fragment.timeSlots
				.get(position);
		this.titleView.setText(dateTimes.getCode());
		this.subtitleView.setText(dateTimes.getName());
		insertView.setOnClickListener(new TimeSlotClickListener(this, position));
		if (this.fragment.selectedTimeIndex == position) {
			this.titleView.setBackgroundColor(this.context.getResources()
					.getColor(R.color.red));
		}
		return insertView;
	}
}

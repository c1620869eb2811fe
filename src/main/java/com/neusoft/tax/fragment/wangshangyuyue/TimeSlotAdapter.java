/*
 * Renders fragment.gridItems as grid cells showing each entry's name, code and status. The status
 * string chooses the cell's background color and click handler. The fragment's selectedIndex gets
 * a highlight applied last. Entries are read live from the fragment's array, so handlers replace
 * gridItems before creating a new adapter.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

/***
 * 预约时间段适配器
 * 
 */
class TimeSlotAdapter extends BaseAdapter {
	final WangshangyuyueTab1_1Fragment fragment;
	Context context;

	public TimeSlotAdapter(WangshangyuyueTab1_1Fragment ref, Context context) {
		super();
		fragment = ref;
		this.context = context;
	}

	@Override
	public int getCount() {
		return fragment.gridItems.length;
	}

	@Override
	public Object getItem(int position) {
		return fragment.gridItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);

		// A new cell is inflated on each call, and convertView is not used.
		View view = mLayoutInflater.inflate(
				R.layout.wangshangyuyue_yuyueshijianduan, null);
		TextView bianhao = (TextView) view
				.findViewById(R.id.wangshangyuyue_yuyueshijianduan_textView1);
		TextView slotCode = (TextView) view
				.findViewById(R.id.wangshangyuyue_yuyueshijianduan_textView2);
		TextView slotStatus = (TextView) view
				.findViewById(R.id.wangshangyuyue_yuyueshijianduan_textView3);

		bianhao.setText(fragment.gridItems[position].getName());
		slotCode.setText(fragment.gridItems[position].getCode());
		slotStatus.setText(fragment.gridItems[position].getStatus());
		// Status "2" gives a black background and UnavailableSlotListener. Status "1" gives gray
		// and FullSlotListener. Status "0" keeps the default background and gets
		// TimeSlotClickListener with its position. Any other status gets no click handler.
		if ("2".equals(fragment.gridItems[position].getStatus())) {
			bianhao.setBackgroundColor(context.getResources().getColor(
					R.color.black));
			view.setOnClickListener(new UnavailableSlotListener(this));
		} else if ("1".equals(fragment.gridItems[position].getStatus())) {
			bianhao.setBackgroundColor(context.getResources().getColor(
					R.color.gray));
			view.setOnClickListener(new FullSlotListener(this));
		} else if ("0".equals(fragment.gridItems[position].getStatus())) {
			view.setOnClickListener(new TimeSlotClickListener(this, position));
		}
		// The highlight overrides the status color. For example, selectedIndex 3 colors the fourth
		// cell button_down even if its status is "2", while its click handler stays status-based.
		if (fragment.selectedIndex == position) {
			bianhao.setBackgroundColor(context.getResources().getColor(
					R.color.button_down));
		}
		return view;
	}

}

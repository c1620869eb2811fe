/*
 * Selects one time slot: stores its row position as the fragment's selectedTimeIndex and calls
 * notifyDataSetChanged, so TimeSlotAdapter rebuilds the rows with the new highlight.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

class TimeSlotClickListener implements View.OnClickListener {
	final TimeSlotAdapter adapter;
	private final int position;

	TimeSlotClickListener(TimeSlotAdapter a, int i) {
		this.adapter = a;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		this.adapter.fragment.selectedTimeIndex = this.position;
		this.adapter.notifyDataSetChanged();
	}
}

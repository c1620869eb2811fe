/*
 * Click handler for time-slot cells that TimeSlotAdapter marks with status "1". It only shows a
 * message that the slot is fully booked.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;

import com.neusoft.tax.base.AppUtils;

class FullSlotListener implements View.OnClickListener {
	final TimeSlotAdapter adapter;

	FullSlotListener(TimeSlotAdapter ref) {
		adapter = ref;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showMessage(adapter.context, "该时间段预约已满");
	}
}

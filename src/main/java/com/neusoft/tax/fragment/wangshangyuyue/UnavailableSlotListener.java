/*
 * Click handler for cells that TimeSlotAdapter marks with status "2". It only shows a message that
 * the slot cannot be booked.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;

import com.neusoft.tax.base.AppUtils;

class UnavailableSlotListener implements View.OnClickListener {
	final TimeSlotAdapter adapter;

	UnavailableSlotListener(TimeSlotAdapter ref) {
		adapter = ref;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showMessage(adapter.context, "该时间段无法预约");
	}
}

/*
 * Formats the date chosen in the picker as year-MM-DD and shows it in the fragment's dateView.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final DatePickerClickListener owner;

	DateSetListener(DatePickerClickListener o) {
		this.owner = o;
	}

	@Override
	public void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		String monthStr = "";
		String dayStr = "";

		// The picker reports months from zero, so one is added: month index 2 and day 5 become
		// "03" and "05".
		if (monthOfYear + 1 < 10) {
			monthStr = "0" + (monthOfYear + 1);
		} else {
			monthStr = "" + (monthOfYear + 1);
		}

		if (dayOfMonth < 10) {
			dayStr = "0" + dayOfMonth;
		} else {
			dayStr = "" + dayOfMonth;
		}

		this.owner.fragment.dateView.setText(year + "-" + monthStr
				+ "-" + dayStr);
	}
}

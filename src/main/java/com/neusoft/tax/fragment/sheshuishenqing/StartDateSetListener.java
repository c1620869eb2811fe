/*
 * Writes the date chosen in the start-date picker into the dialog's start-date view as yyyy-MM-dd.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener{
	
	private final TextView dateView;
	final StartDateClickListener owner;

	StartDateSetListener(StartDateClickListener owner, TextView dateView){
		this.owner = owner;
		this.dateView = dateView;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		String dateStr = "";
		String monthStr = "";
		String dayStr = "";
		// Picker months start at 0, so this shifts them to 1-12; the padding below turns month 3
		// and day 5 into "03" and "05", matching the pattern StartDateClickListener and parseDate
		// expect.
		monthOfYear++;
		if (monthOfYear < 10){
			monthStr = "0" +monthOfYear;
		}else{
			monthStr = monthOfYear + "";
		}
		if (dayOfMonth < 10){
			dayStr = "0" + dayOfMonth;
		}else{
			dayStr = dayOfMonth + "";
		}
		dateStr = year + "-" + monthStr  + "-" + dayStr;
		dateView.setText(dateStr);
	}
}

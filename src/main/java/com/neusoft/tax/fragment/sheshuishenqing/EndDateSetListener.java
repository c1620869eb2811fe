/*
 * Formats the date chosen in the end-date picker as yyyy-MM-dd and writes it into the dialog's
 * end-date view.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener{
	
	private final TextView dateView;
	final EndDateClickListener owner;

	EndDateSetListener(EndDateClickListener owner, TextView dateView){
		this.owner = owner;
		this.dateView = dateView;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		String dateStr = "";
		String monthStr = "";
		String dayStr = "";
		// The picker reports months from 0, so 0 becomes 1; months and days under 10 get a leading
		// zero, turning 7 into "07", so the text parses back in EndDateClickListener and in the
		// confirm check.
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

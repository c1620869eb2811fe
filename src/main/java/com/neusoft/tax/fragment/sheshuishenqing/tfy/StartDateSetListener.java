/*
 * Writes the picked start date into the fragment's startDateText as yyyy-MM-dd, the pattern
 * parseDate reads back on submit.
 */
package com.neusoft.tax.fragment.sheshuishenqing.tfy;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

	class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
		
		final StartDateClickListener clickListener;
		StartDateSetListener(StartDateClickListener clickListener){
			this.clickListener = clickListener;
		}

		@Override
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {
			String month;
			// The picker's month counts from 0, so 1 is added; month and day below 10 get a
			// leading zero, e.g. monthOfYear 10 and day 9 give "11" and "09".
			if((monthOfYear+1)<10){
				month = "0"+(monthOfYear+1);
			}else{
				month = ""+(monthOfYear+1);
			}
			String day;
			if(dayOfMonth<10){
				day = "0"+dayOfMonth;
			}else{
				day = ""+dayOfMonth;
			}
			clickListener.fragment.startDateText.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day).toString());
		}
		
	}

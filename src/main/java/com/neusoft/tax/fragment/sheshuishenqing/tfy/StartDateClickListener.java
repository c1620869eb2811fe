/*
 * Opens a date picker preset to the date of the Calendar it shares with the end-date listener and
 * passes the choice to a StartDateSetListener; the Calendar is only read, so each opening starts
 * from the same date.
 */
package com.neusoft.tax.fragment.sheshuishenqing.tfy;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

	/**
	 * 选择停业起始日期
	 * */
	class StartDateClickListener implements View.OnClickListener {
		
		final SheshuishenqingTfy0Fragment fragment;
		private final Calendar calendar;
		
		StartDateClickListener(SheshuishenqingTfy0Fragment fragment,Calendar calendar){
			this.fragment = fragment;
			this.calendar = calendar;
		}

		@Override
		public void onClick(View v) {
			
			new DatePickerDialog(fragment.getActivity(),
					new StartDateSetListener(this),
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH)).show();

		}
		
	}

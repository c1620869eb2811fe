/*
 * Opens a spinner-style date picker for the start date. It starts at the given calendar's day, is
 * bounded below by dateText, and passes the picked value to MinDateSetListener.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.DatePicker;

import com.neusoft.tax.newfragment.dialog.DatePickerDialogWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class MinDateClickListener implements View.OnClickListener {
		final HDDMakeFragment fragment;
		private final Calendar calendar;
		private final String dateText;

		MinDateClickListener(HDDMakeFragment fragment, Calendar calendar,String dateText) {
			this.fragment = fragment;
			this.calendar = calendar;
			this.dateText = dateText;
		}
		@Override
		public void onClick(View v) {
			DatePickerDialogWrapper dialog = new DatePickerDialogWrapper(fragment.getActivity(),
					new MinDateSetListener(this), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			
			DatePicker pick = dialog.getDatePicker();
			// Hiding the calendar view leaves only the spinners.
			pick.setCalendarViewShown(false);
			
			// dateText must be yyyy-MM-dd. If it does not parse, con keeps the current time, so
			// today becomes the minimum date.
			Calendar con = new GregorianCalendar();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date date = df.parse(dateText);
				con.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			pick.setMinDate(con.getTimeInMillis());			
			dialog.show();
		}
	}

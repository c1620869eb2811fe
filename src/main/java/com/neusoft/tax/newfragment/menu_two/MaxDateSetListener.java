/*
 * Writes the chosen end date into the fragment's endDateText as yyyy-MM; the day is dropped.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.widget.DatePicker;

import com.neusoft.tax.newfragment.ui.DateSetCallback;

class MaxDateSetListener implements DateSetCallback {

		final MaxDateClickListener listener;

		MaxDateSetListener(MaxDateClickListener maxDateClickListener) {
			this.listener = maxDateClickListener;
		}
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {           
			
			String smonth  = "";
			// monthOfYear counts from 0 and is padded to two digits, so 8 gives 09 and 10 gives
			// 11.
			if(monthOfYear+1< 10){
				smonth ="0"+(monthOfYear + 1);
			}else{
				smonth =""+(monthOfYear + 1);
			}
			listener.fragment.endDateText.setText(new StringBuilder().append(year).append("-")
					.append(smonth).toString());
		}
	}

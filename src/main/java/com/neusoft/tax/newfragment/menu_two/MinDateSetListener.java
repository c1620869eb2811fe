/*
 * Writes the chosen start date into the fragment's startDateText as yyyy-MM; the day is dropped.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.widget.DatePicker;

import com.neusoft.tax.newfragment.ui.DateSetCallback;

class MinDateSetListener implements DateSetCallback {

		final MinDateClickListener listener;

		MinDateSetListener(MinDateClickListener minDateClickListener) {
			this.listener = minDateClickListener;
		}
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {                                  
			String smonth = "";
			// monthOfYear counts from 0 and is padded to two digits, so 0 gives 01 and 11 gives
			// 12.
			if(monthOfYear+1< 10){
				smonth ="0"+(monthOfYear + 1);
			}else{
				smonth =""+(monthOfYear + 1);
			}
			listener.fragment.startDateText.setText(new StringBuilder().append(year)
					.append("-").append(smonth).toString());
		}
	}

/*
 * Opens a date picker seeded from the start-date text, which must read yyyy-MM-dd, and lets
 * StartDateSetListener write the chosen date back.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

class StartDateClickListener implements View.OnClickListener{
	
	private final TextView dateView;
	final Jms1EditDialog dialog;
	
	StartDateClickListener(Jms1EditDialog dialog, TextView dateView){
		this.dialog = dialog;
		this.dateView = dateView;
	}

	@Override
	public void onClick(View v) {
		
		String dateStr = dateView.getText().toString();
		String[] dateArr = dateStr.split("-");
		// Months are stored 1-based but the picker counts from 0, so a month field of 03 becomes
		// index 2.
		DatePickerDialog dpd = new DatePickerDialog(dialog.fragment.getActivity(), new StartDateSetListener(this, dateView), 
				Integer.valueOf(dateArr[0]), 
				Integer.valueOf(dateArr[1]) - 1, 
				Integer.valueOf(dateArr[2]));
		dpd.show();
	}

}

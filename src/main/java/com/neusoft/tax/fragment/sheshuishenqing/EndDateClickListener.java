/*
 * Opens a date picker seeded from the end-date text, which must read yyyy-MM-dd, and lets
 * EndDateSetListener write the chosen date back.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

class EndDateClickListener implements View.OnClickListener{
	
	private final TextView dateView;
	final Jms1EditDialog dialog;
	
	EndDateClickListener(Jms1EditDialog dialog, TextView dateView){
		this.dialog = dialog;
		this.dateView = dateView;
	}

	@Override
	public void onClick(View v) {
		
		String dateStr = dateView.getText().toString();
		String[] dateArr = dateStr.split("-");
		// Stored months are 1-based but DatePickerDialog counts from 0, so a month field of 03
		// becomes index 2, which the picker shows as March.
		DatePickerDialog dpd = new DatePickerDialog(dialog.fragment.getActivity(), new EndDateSetListener(this, dateView), 
				Integer.valueOf(dateArr[0]), 
				Integer.valueOf(dateArr[1]) - 1, 
				Integer.valueOf(dateArr[2]));
		dpd.show();
	}

}

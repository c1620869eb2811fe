package com.neusoft.tax.newfragment.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.neusoft.tax.newfragment.ui.DateSetCallback;

/**
 * A date picker dialog that reports the chosen date to a {@link DateSetCallback}.
 */
public class DatePickerDialogWrapper extends DatePickerDialog {

	public DatePickerDialogWrapper(Context context, final DateSetCallback callback, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, new OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int y, int m, int d) {
				// The month is zero-based, as DatePicker gives it: 0 is January and 11 is
				// December. A null callback throws here.
				callback.onDateSet(view, y, m, d);
			}
		}, year, monthOfYear, dayOfMonth);
	}
}

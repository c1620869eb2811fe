/*
 * Opens a DatePickerDialog whose year, month and day come from the fragment's calendar field; the
 * chosen date returns through DateSetListener, which writes it into the fragment's dateView.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.DatePickerDialog;
import android.view.View;

class DatePickerClickListener implements View.OnClickListener {
	final MenuOneTab4_2Fragment fragment;

	DatePickerClickListener(MenuOneTab4_2Fragment p) {
		this.fragment = p;
	}

	@Override
	public void onClick(View v) {
		new DatePickerDialog(this.fragment.getActivity(), new DateSetListener(
				this), this.fragment.calendar.get(1),
				this.fragment.calendar.get(2),
				this.fragment.calendar.get(5)).show();
	}
}

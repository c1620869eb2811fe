/*
 * Formats a picked date as year-MM-dd with zero-padded month and day. It writes the text into the
 * tab 5.3 start-date view, reached through the owning click listener.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class Tab53StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Tab53StartDateClickListener owner;

    Tab53StartDateSetListener(Tab53StartDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports months from 0, so December arrives as 11. 11+1=12 gives "12", and day
        // 3 becomes "03".
        String month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        owner.fragment.startDateView.setText(year + "-" + month + "-" + day);
    }
}

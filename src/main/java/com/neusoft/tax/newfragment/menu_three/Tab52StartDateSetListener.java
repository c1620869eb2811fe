/*
 * Turns a picked date into year-MM-dd text with zero-padded month and day. The text goes into the
 * start-date view of the fragment held by the owning click listener.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class Tab52StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Tab52StartDateClickListener owner;

    Tab52StartDateSetListener(Tab52StartDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month argument is zero-based, so a picked November arrives as 10. 10+1=11 stays
        // "11", while day 7 becomes "07".
        String month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        owner.fragment.startDateView.setText(year + "-" + month + "-" + day);
    }
}

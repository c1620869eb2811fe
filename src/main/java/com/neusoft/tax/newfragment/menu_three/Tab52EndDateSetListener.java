/*
 * Formats a picked date as year-MM-dd with zero-padded month and day. The result is written into
 * the end-date view of the fragment, reached through the owning click listener.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class Tab52EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Tab52EndDateClickListener owner;

    Tab52EndDateSetListener(Tab52EndDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so March arrives as 2. 2+1=3 gives "03", and day 5
        // gives "05".
        String month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        owner.fragment.endDateView.setText(year + "-" + month + "-" + day);
    }
}

/*
 * Writes the date picked for the start of the range into the fragment's start-date view as
 * yyyy-MM-dd text, the form that QueryClickListener sends.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StartDateClickListener parent;

    StartDateSetListener(StartDateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String pMonth = null;
        // Months from DatePicker start at 0, so month 2 becomes "03" and day 7 becomes "07".
        // Values of 10 and above stay unpadded.
        if ((month + 1) < 10) {
            pMonth = "0" + (month + 1);
        } else {
            pMonth = month + 1 + "";
        }
        String pDay = null;
        if (day < 10) {
            pDay = "0" + day;
        } else {
            pDay = day + "";
        }

        parent.fragment.startDateView.setText(year + "-" + pMonth + "-" + pDay);
    }
}

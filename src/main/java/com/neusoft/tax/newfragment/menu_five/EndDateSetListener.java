/*
 * Formats the date picked for the end of the query range as yyyy-MM-dd text and writes it into the
 * fragment's end-date view.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EndDateClickListener parent;

    EndDateSetListener(EndDateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String pMonth = null;
        // DatePicker months start at 0, so month 2 becomes "03" and day 7 becomes "07". Values of
        // 10 and above are written unpadded.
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

        parent.fragment.endDateView.setText(year + "-" + pMonth + "-" + pDay);
    }
}

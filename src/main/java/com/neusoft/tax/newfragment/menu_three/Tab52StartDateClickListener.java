/*
 * Opens a date picker for the tab 5.2 start date, preset from the shared Calendar.
 * Tab52StartDateSetListener writes the chosen date into the fragment's startDateView.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class Tab52StartDateClickListener implements View.OnClickListener {
    final MenuThreeTab5_2Fragment fragment;
    private final Calendar calendar;

    Tab52StartDateClickListener(MenuThreeTab5_2Fragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        // The Calendar is only read for the initial selection. Its zero-based MONTH matches the
        // picker's month argument directly.
        new DatePickerDialog(fragment.getActivity(), new Tab52StartDateSetListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

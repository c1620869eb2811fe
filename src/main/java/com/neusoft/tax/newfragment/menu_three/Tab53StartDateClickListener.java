/*
 * Opens a date picker for the tab 5.3 start date, preset from the shared Calendar.
 * Tab53StartDateSetListener writes the chosen date into the fragment's startDateView.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class Tab53StartDateClickListener implements View.OnClickListener {
    final MenuThreeTab5_3Fragment fragment;
    private final Calendar calendar;

    Tab53StartDateClickListener(MenuThreeTab5_3Fragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        // The Calendar only supplies the initial selection. Its zero-based MONTH is what the
        // picker expects, so no offset is applied.
        new DatePickerDialog(fragment.getActivity(), new Tab53StartDateSetListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

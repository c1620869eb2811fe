/*
 * Opens a date picker for the start of the query range when tapped, seeded from the shared
 * Calendar. StartDateSetListener then writes the chosen date, reaching the fragment through the
 * fragment field.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class StartDateClickListener implements View.OnClickListener {
    final MenuFiveTab1_0Fragment fragment;
    private final Calendar calendar;

    StartDateClickListener(MenuFiveTab1_0Fragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(fragment.getActivity(), new StartDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

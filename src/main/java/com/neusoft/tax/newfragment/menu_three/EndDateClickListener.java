/*
 * Opens a date picker for the end of the query range, preset to the year, month and day read from
 * the shared Calendar. The picked date goes to an EndDateSetListener, which writes it into the
 * fragment's end date view.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class EndDateClickListener implements View.OnClickListener {
    final MenuThreeTab5_1Fragment fragment;
    private final Calendar calendar;
    EndDateClickListener(MenuThreeTab5_1Fragment fragment,Calendar calendar) {
        this.fragment = fragment;
        this.calendar=calendar;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(fragment.getActivity(),new EndDateSetListener(this),
                this.calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

}

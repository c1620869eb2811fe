/*
 * Takes the date picked in the start date dialog and writes it as year-month-day text into the
 * start date view of the fragment, reaching that fragment through the click listener that opened
 * the dialog.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StartDateClickListener clickListener;
    StartDateSetListener(StartDateClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String monthString = "";
        // DatePicker months start at zero, so one is added before padding; monthOfYear 0 becomes
        // "01" and monthOfYear 11 becomes "12".
        if((monthOfYear+1)<10){
            monthString = "0" + (monthOfYear+1);
        }else{
            monthString = (monthOfYear+1)+"";
        }
        String dayString = "";
        // Days are padded the same way, so dayOfMonth 7 with monthOfYear 0 ends the text as
        // "-01-07".
        if(dayOfMonth<10){
            dayString = "0" + dayOfMonth;
        }else{
            dayString = dayOfMonth+"";
        }
        clickListener.fragment.startDateView.setText(year + "-" + monthString + "-" + dayString);
    }
}

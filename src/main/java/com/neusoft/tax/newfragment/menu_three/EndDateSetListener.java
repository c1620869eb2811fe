/*
 * Takes the date picked in the end date dialog and writes it as year-month-day text into the end
 * date view of the fragment, reaching that fragment through the click listener that opened the
 * dialog.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EndDateClickListener clickListener;
    EndDateSetListener(EndDateClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String monthString = "";
        // DatePicker months count from zero, so one is added first; values below ten get a leading
        // zero, so monthOfYear 8 becomes "09" and monthOfYear 10 becomes "11".
        if((monthOfYear+1)<10){
            monthString = "0" + (monthOfYear+1);
        }else{
            monthString = (monthOfYear+1)+"";
        }
        String dayString = "";
        // Days are padded the same way, so dayOfMonth 5 with monthOfYear 8 ends the text as
        // "-09-05".
        if(dayOfMonth<10){
            dayString = "0" + dayOfMonth;
        }else{
            dayString = dayOfMonth+"";
        }
        clickListener.fragment.endDateView.setText(year + "-" + monthString +"-" + dayString);
    }
}

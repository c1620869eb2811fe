/*
 * Closes the date dialog and leaves the fragment's date text, the model and the cached arrays
 * untouched.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;

class DateDialogCancelListener implements View.OnClickListener {
	final AppointmentDateDialog dialog;

	DateDialogCancelListener(AppointmentDateDialog ref) {
		dialog = ref;
	}

	@Override
	public void onClick(View v) {
		dialog.closeDialog();
	}
}

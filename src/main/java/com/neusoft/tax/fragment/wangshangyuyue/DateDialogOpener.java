/*
 * Builds and shows a new AppointmentDateDialog in the MyDialog style on each click. The dialog
 * reads its starting date from the fragment's text view when it is created.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.view.View;

import com.neusoft.tax.R;

class DateDialogOpener implements View.OnClickListener {
	final WangshangyuyueTab1_1Fragment fragment;

	DateDialogOpener(WangshangyuyueTab1_1Fragment ref) {
		fragment = ref;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new AppointmentDateDialog(fragment,
				fragment.getActivity(), R.style.MyDialog);
		dialog.show();
	}
}

/*
 * Each click builds a new QuestionDialog with the MyDialog_tishi theme for the password-update
 * fragment, stores it in fragment.dialog and shows it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.R;

class UpdatePasswordDialogListener implements View.OnClickListener {

	final MenuOneTab3_0Fragmentupdatepassword fragment;

	UpdatePasswordDialogListener(
			MenuOneTab3_0Fragmentupdatepassword fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog = new QuestionDialog(
				fragment,
				fragment.getActivity(),
				R.style.MyDialog_tishi);
		fragment.dialog.show();
	}
}

/*
 * Opens a BankTableDialog over the list fragment when clicked and keeps it in the fragment's
 * errorDialog field.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;

import com.neusoft.tax.R;

class ShowDialogClickListener implements View.OnClickListener {
	final MenuTwoTab1_1Fragment fragment;

	ShowDialogClickListener(MenuTwoTab1_1Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A new dialog is built on each click and replaces the one stored before.
		this.fragment.errorDialog = new BankTableDialog(this.fragment,
				this.fragment.getActivity(), R.style.MyDialog);
		this.fragment.errorDialog.show();
	}

}

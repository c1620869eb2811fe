/*
 * Opens a new ConfirmOrderDialog for MenuOneTab4_2Fragment on each click, keeping it in the
 * fragment's dateDialog field and replacing any earlier reference there.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.R;

class ShowConfirmOrderClickListener implements View.OnClickListener {
	final MenuOneTab4_2Fragment fragment;

	ShowConfirmOrderClickListener(MenuOneTab4_2Fragment p) {
		this.fragment = p;
	}

	@Override
	public void onClick(View v) {
		this.fragment.dateDialog = new ConfirmOrderDialog(
				this.fragment, this.fragment.getActivity(),
				R.style.MyDialog);
		this.fragment.dateDialog.show();
	}
}

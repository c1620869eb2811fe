/*
 * Opens a new cancelable tip dialog on each click and stores it in the fragment's tipDialog field.
 */
package com.neusoft.tax.fragment.setting;

import android.view.View;

import com.neusoft.tax.R;

class ShowTipClickListener implements View.OnClickListener {

	final MenuOneTab_ShiMingRenZheng fragment;
	
	ShowTipClickListener(MenuOneTab_ShiMingRenZheng fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.tipDialog = new TipDialog(fragment, fragment.getActivity(), R.style.MyDialog_tishi);
		fragment.tipDialog.show();
	}

}

/*
 * On click, opens a PictureChooserDialog over ShuiwuzhuceTab4_2Fragment and keeps it in the
 * fragment's progressDialog field, so other code can reach it later.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.view.View;

import com.neusoft.tax.R;

class OpenIdCardDialogListener implements View.OnClickListener{

	final ShuiwuzhuceTab4_2Fragment fragment;
	OpenIdCardDialogListener(ShuiwuzhuceTab4_2Fragment shuiwuzhuceTab4_2Fragment) {
		this.fragment = shuiwuzhuceTab4_2Fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.progressDialog = new PictureChooserDialog(fragment, fragment.getActivity(), R.style.MyDialog);
        fragment.progressDialog.show();
	}
	
}

/*
 * Goes back one screen by popping the activity's fragment back stack, undoing the replace that
 * opened this screen.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;
import android.view.View.OnClickListener;

class Tab1_1_1BackClickListener implements OnClickListener {

	final NashuifuwuTab1_1_1Fragment fragment;

	Tab1_1_1BackClickListener(NashuifuwuTab1_1_1Fragment nashuifuwuTab1_1_1Fragment) {
		fragment = nashuifuwuTab1_1_1Fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager().popBackStack();
	}

}

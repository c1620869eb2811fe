/*
 * Returns to the previous screen by popping the activity's fragment back stack, undoing the
 * transaction that opened the list.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;
import android.view.View.OnClickListener;

class Tab3_1_1BackClickListener implements OnClickListener {

	final NashuifuwuTab3_1_1Fragment fragment;

	Tab3_1_1BackClickListener(NashuifuwuTab3_1_1Fragment nashuifuwuTab3_1_1Fragment) {
		fragment = nashuifuwuTab3_1_1Fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager()
				.popBackStack();
	}

}

/*
 * Returns to the previous screen by popping the activity's fragment back stack, undoing the
 * transaction that opened the detail view.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;
import android.view.View.OnClickListener;

class Tab3_1_2BackClickListener implements OnClickListener {

	final NashuifuwuTab3_1_2Fragment fragment;

	Tab3_1_2BackClickListener(NashuifuwuTab3_1_2Fragment nashuifuwuTab3_1_2Fragment) {
		fragment = nashuifuwuTab3_1_2Fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager()
				.popBackStack();
	}

}

/*
 * Hides the complaint form's root layout while the box is checked and shows it when unchecked, so
 * the number and password inputs show only when the submit listener needs them.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class Tab3_1_0CheckedListener implements OnCheckedChangeListener {

	final NashuifuwuTab3_1_0Fragment fragment;

	Tab3_1_0CheckedListener(NashuifuwuTab3_1_0Fragment nashuifuwuTab3_1_0Fragment) {
		fragment = nashuifuwuTab3_1_0Fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.rootLayout.setVisibility(View.GONE);
		} else {
			fragment.rootLayout.setVisibility(View.VISIBLE);
		}
	}

}

/*
 * Hides the fragment's number and password layout while the box is checked and shows it when
 * unchecked. This matches the submit listener, which skips those inputs when the box is checked.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class Tab1_1_0CheckedListener implements OnCheckedChangeListener {

	final NashuifuwuTab1_1_0Fragment fragment;

	Tab1_1_0CheckedListener(NashuifuwuTab1_1_0Fragment nashuifuwuTab1_1_0Fragment) {
		fragment = nashuifuwuTab1_1_0Fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.layout.setVisibility(View.GONE);
		} else {
			fragment.layout.setVisibility(View.VISIBLE);
		}
	}

}

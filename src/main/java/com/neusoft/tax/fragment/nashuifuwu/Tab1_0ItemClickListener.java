/*
 * Routes taps on the consultation menu by item text. "信息录入" opens the entry form and "信息查询" opens
 * the lookup form. Each swaps the activity's fragment in R.id.Tab1Content and adds the swap to the
 * back stack; other texts do nothing.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;

class Tab1_0ItemClickListener implements OnItemClickListener {

	final NashuifuwuTab1_0Fragment fragment;

	Tab1_0ItemClickListener(NashuifuwuTab1_0Fragment nashuifuwuTab1_0Fragment) {
		fragment = nashuifuwuTab1_0Fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list items must be Strings for this cast to succeed.
		final String key = (String) parent.getItemAtPosition(position);
		if ("信息录入".equals(key)) {
			FragmentTransaction transaction = fragment
					.getActivity().getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.Tab1Content,
					((NashuifuwuActivity) fragment.getActivity()).fragmentTab1_0_0);
			// Back returns from either form to this menu.
			transaction.addToBackStack(null);
			transaction.commit();
		} else if ("信息查询".equals(key)) {
			FragmentTransaction transaction = fragment
					.getActivity().getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.Tab1Content,
					((NashuifuwuActivity) fragment.getActivity()).fragmentTab1_1_0);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

}

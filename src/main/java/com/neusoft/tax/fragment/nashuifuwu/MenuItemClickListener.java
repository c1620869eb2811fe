/*
 * Routes taps on the two-entry menu of NashuifuwuTab3_0Fragment. The tapped item's text chooses
 * which fragment instance, held on NashuifuwuActivity, replaces the Tab1Content container.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final NashuifuwuTab3_0Fragment fragment;

	MenuItemClickListener(NashuifuwuTab3_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter holds plain strings, so the item can be cast to String and matched by its
		// displayed text.
		String selectedItem = (String) parent.getItemAtPosition(position);

		FragmentTransaction transition;

		// These literals must equal the adapter's entries exactly. Any other text matches no
		// branch and the tap does nothing.
		if ("投诉信息".equals(selectedItem)) {
			transition = fragment.getActivity().getSupportFragmentManager()
					.beginTransaction();
			transition.replace(R.id.Tab1Content, ((NashuifuwuActivity) fragment.getActivity()).fragmentTab3_0_0);
			// Putting the transaction on the back stack lets the back key return to this menu.
			transition.addToBackStack(null);
			transition.commit();
		} else if ("投诉查询".equals(selectedItem)) {
			transition = fragment.getActivity().getSupportFragmentManager()
					.beginTransaction();
			transition.replace(R.id.Tab1Content, ((NashuifuwuActivity) fragment.getActivity()).fragmentTab3_1_0);
			transition.addToBackStack(null);
			transition.commit();
		} 
	}

}

/*
 * Opens the detail screen for any row of MenuOneTab4_1_ListFragment's list. Every position yields
 * a fresh MenuOneTab4_2Fragment in Tab1Content, and the change goes on the back stack so Back
 * returns to the list.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

class OpenDetailItemClickListener implements AdapterView.OnItemClickListener {
	final MenuOneTab4_1_ListFragment fragment;

	OpenDetailItemClickListener(MenuOneTab4_1_ListFragment p) {
		this.fragment = p;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		FragmentTransaction transaction = this.fragment.getActivity()
				.getSupportFragmentManager().beginTransaction();
		MenuOneTab4_2Fragment innerFragment = new MenuOneTab4_2Fragment();
		transaction.replace(R.id.Tab1Content, innerFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}
}

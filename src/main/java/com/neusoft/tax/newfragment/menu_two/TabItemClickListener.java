/*
 * Switches the tab content area to the fragment held in the tab's tabFragments at the tapped
 * position, adding the change to the back stack.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

class TabItemClickListener implements AdapterView.OnItemClickListener {

	final MenuTwoTab tab;

	TabItemClickListener(MenuTwoTab m_tab) {
		tab = m_tab;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The tapped position indexes tabFragments directly, so that list must be in the same
		// order as the tab items.
		Fragment fragment = tab.tabFragments.get(position);
		FragmentManager fm = tab.getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.Tab1Content, fragment);
		// With this back stack entry, back restores the previous tab content instead of leaving
		// the screen.
		ft.addToBackStack(null);
		ft.commit();
	}

}

/*
 * Opens the fragment at the clicked grid position in the Tab1Content container and adds the
 * transaction to the back stack, so pressing Back returns to the grid.
 */
package com.neusoft.tax.newfragment.menu_six;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

class MenuSixItemClickListener implements AdapterView.OnItemClickListener{

	final MenuSixTab tab;
	MenuSixItemClickListener(MenuSixTab tab){
		this.tab = tab;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes fragments directly, so fragments must line up with the grid items.
		Fragment fragment = tab.fragments.get(position);
		FragmentTransaction transaction = tab.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.Tab1Content, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

}

/*
 * Spinner adapter over the fragment's type names that leaves out the final entry.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

class FirstOptionAdapter extends ArrayAdapter<String> {
	FirstOptionAdapter(MenuTwoTab1_2Fragment fragment,
			Context context, int resource, String[] objects) {
		super(context, resource, objects);
		this.fragment = fragment;
	}

	public int getCount() {
		// The count comes from the fragment's typeNames, not from the array passed in. With five
		// names, four are shown.
		return -1 + this.fragment.typeNames.length;
	}

	final MenuTwoTab1_2Fragment fragment;

}

/*
 * Spinner adapter over the fragment's level names that leaves out the final entry.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

class ThirdOptionAdapter extends ArrayAdapter<String> {
	ThirdOptionAdapter(MenuTwoTab1_2Fragment fragment,
			Context context, int resource, String[] objects) {
		super(context, resource, objects);
		this.fragment = fragment;
	}

	public int getCount() {
		// The count comes from the fragment's levelNames, not from the array passed in. With three
		// levels, two are shown.
		return -1 + this.fragment.levelNames.length;
	}

	final MenuTwoTab1_2Fragment fragment;

}

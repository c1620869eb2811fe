/*
 * Spinner adapter over the fragment's period names that leaves out the final entry.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

class SecondOptionAdapter extends ArrayAdapter<String> {
	SecondOptionAdapter(MenuTwoTab1_2Fragment fragment,
			Context context, int resource, String[] objects) {
		super(context, resource, objects);
		this.fragment = fragment;
	}

	public int getCount() {
		// The count comes from the fragment's periodNames, not from the array passed in. With four
		// periods, three are shown.
		return -1 + this.fragment.periodNames.length;
	}

	final MenuTwoTab1_2Fragment fragment;

}

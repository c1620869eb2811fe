package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter whose visible item count is tied to the fragment's typeNames array rather than
 * to the array it was given.
 */
class ListCountAdapter extends ArrayAdapter<String> {
	ListCountAdapter(HDDMakeFragment fragment, Context context,
			int resource, String[] objects) {
		super(context,resource,objects);
		this.fragment = fragment;
	}

	// The last entry of the array is not offered as a choice
	public int getCount() {
		// With 5 names, 4 are shown; an empty array would yield -1.
		return -1 + this.fragment.typeNames.length;
	}

	final HDDMakeFragment fragment;

}

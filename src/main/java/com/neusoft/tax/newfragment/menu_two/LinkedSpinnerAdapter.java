/*
 * ArrayAdapter whose item count is set by the caller rather than taken from the array length.
 * SpinnerLinkListener passes one less than the array length, so the last option is left out of the
 * list.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

class LinkedSpinnerAdapter extends ArrayAdapter<String> {
	final SpinnerLinkListener listener;
	private final int count;

	LinkedSpinnerAdapter(SpinnerLinkListener spinnerLinkListener, Context context, int resource, String[] o, int j) {
		super(context, resource, o);
		this.listener = spinnerLinkListener;
		count = j;
	}

	@Override
	public int getCount() {
		return count;
	}
	}

/*
 * ArrayAdapter for the agency spinner that reports one entry fewer than the fragment's typeNames.
 * The trailing hint entry added by AgencyLoadResponseHandler is therefore left out of the
 * dropdown.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class HintTrimmedArrayAdapter extends ArrayAdapter<String> {

	final AgencyLoadResponseHandler parent;

	HintTrimmedArrayAdapter(AgencyLoadResponseHandler agencyLoadResponseHandler,
			Context context, int resource, List objects) {
		super(context, resource, objects);
		parent = agencyLoadResponseHandler;
	}

	// 下拉列表中不显示最后一项提示文字
	public int getCount() {
		// The count is taken from the fragment's list through the handler: [A, B, hint] gives 2.
		return parent.fragment.typeNames.size() - 1;
	}
}

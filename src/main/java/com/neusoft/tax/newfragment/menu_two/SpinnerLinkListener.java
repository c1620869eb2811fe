/*
 * Links the level spinner to the type spinner. Choosing any type except the last entry of
 * typeNames rebuilds the level adapter from that type's option list in optionsMap. Choosing the
 * last type leaves the level spinner as it was.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

import java.util.ArrayList;
import java.util.Map;

class SpinnerLinkListener implements android.widget.AdapterView.OnItemSelectedListener {
	final HDDMakeFragment fragment;
	private final Map optionsMap;

	SpinnerLinkListener(HDDMakeFragment fragment, Map map) {
			this.fragment = fragment;
			optionsMap = map;
		}
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {			
			if (!fragment.typeSpinner.getSelectedItem().equals(
					fragment.typeNames[fragment.typeNames.length - 1])) {
				ArrayList list = (ArrayList) optionsMap.get(fragment.typeSpinner
						.getSelectedItem());
				String[] o = (String[]) list.toArray(new String[list.size()]);
				// j leaves the final option out of the adapter count, while setSelection still
				// selects it. The level spinner is shown only when j is over 1: three options give
				// j = 2 and show it, while two options give j = 1 and hide it.
				int j = o.length - 1;
				fragment.levelAdapter = new LinkedSpinnerAdapter(this, fragment.getActivity()
						.getBaseContext(), R.layout.spinnew_text_top_new, o, j);
				fragment.levelAdapter
						.setDropDownViewResource(R.layout.spinnew_text_down_new);
				fragment.levelSpinner.setAdapter(fragment.levelAdapter);
				fragment.levelSpinner.setSelection(o.length - 1, true);
				if (j > 1) {
					fragment.levelSpinner.setVisibility(View.VISIBLE);
				} else {
					fragment.levelSpinner.setVisibility(View.INVISIBLE);
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {		}

	}

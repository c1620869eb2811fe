/*
 * Refreshes the second spinner when an agency entry is picked. It collects the date of every
 * typeItems record whose code equals the chosen entry and installs a new list and adapter on the
 * fragment each time, so entries for an earlier choice do not carry over.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

import java.util.ArrayList;

class AgencySelectedListener implements AdapterView.OnItemSelectedListener {
	final MenuTwoTab1_0Fragment fragment;

	AgencySelectedListener(MenuTwoTab1_0Fragment fragment) {
		this.fragment = fragment;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the string from the spinner itself; its entries are the codes built by
		// AgencyLoadResponseHandler.
		String str = (String) this.fragment.typeSpinner.getItemAtPosition(position);

		this.fragment.periodNames = new ArrayList<String>();

		// Records (A,d1), (B,d2), (A,d3) with A chosen give [d1, d3]; picking the hint matches
		// only the hint record and gives its date.
		for (int i = 0; i < this.fragment.typeItems.size(); i++) {
			if (((TableRecord) this.fragment.typeItems.get(i)).getCode().equals(str)) {
				this.fragment.periodNames
						.add(((TableRecord) this.fragment.typeItems.get(i))
								.getDate());
			}
		}

		this.fragment.periodAdapter = new ArrayAdapter<String>(
				this.fragment.getActivity().getBaseContext(),
				R.layout.spinnew_text_top_new, this.fragment.periodNames);

		this.fragment.periodAdapter
				.setDropDownViewResource(R.layout.spinnew_text_down_new);

		// Both the fragment's adapter field and the spinner are replaced, so
		// QueryButtonClickListener reads the new selection.
		this.fragment.periodSpinner.setAdapter(this.fragment.periodAdapter);
		this.fragment.periodSpinner.setVisibility(View.VISIBLE);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

}

package com.neusoft.tax.fragment.shuiqifuwu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the city list by the text typed into the search box.
 */
class CityFilterWatcher implements TextWatcher {

	final CityList_Fragment fragment;

	CityFilterWatcher(CityList_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filtering runs in onTextChanged on every change. Clearing the box passes "" to
		// filterData.
		fragment.filterData(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

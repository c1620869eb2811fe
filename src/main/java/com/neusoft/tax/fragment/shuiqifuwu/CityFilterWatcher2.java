package com.neusoft.tax.fragment.shuiqifuwu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the city list by the text typed into the search box.
 */
class CityFilterWatcher2 implements TextWatcher {

	final CityList_Fragment_p fragment;

	CityFilterWatcher2(CityList_Fragment_p fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every change, not after editing ends. An emptied box passes "" to filterData.
		fragment.filterData(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

package com.rennolio.itaxer.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the account list by the typed name as the user types.
 */
class FilterTextWatcher implements TextWatcher {

	final TaxchatAccountListActivity activity;

	FilterTextWatcher(TaxchatAccountListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every keystroke with the whole current text, so clearing the field passes an
		// empty string.
		activity.filterList(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

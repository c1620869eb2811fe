/*
 * Text watcher that saves the field's whole text through the fragment's utils.saveAddress after
 * each edit, using the fragment's activity; its other two callbacks do nothing.
 */
package com.neusoft.tax.fragment.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Saves the audio-card VPN port (field 6) on every edit.
 */
class AddressTextWatcher implements TextWatcher {
	final SettingTab1_0Fragment fragment;

	AddressTextWatcher(SettingTab1_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// getActivity() returns null once the fragment is detached, so an edit after that passes a
		// null context.
		fragment.utils.saveAddress(s.toString(), fragment.getActivity());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

/*
 * Shows the fragment's level spinner only while the type spinner's selected text equals one fixed
 * value, and hides it otherwise.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.AdapterView;

class SelectionVisibilityListener implements AdapterView.OnItemSelectedListener {
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// The selected item's text is compared, not its position. INVISIBLE keeps the spinner's
		// layout space, and its selection is still read when the order is submitted.
		if (this.fragment.typeSpinner.getSelectedItem().equals("养老保险")) {
			this.fragment.levelSpinner.setVisibility(View.VISIBLE);
		} else
			this.fragment.levelSpinner.setVisibility(View.INVISIBLE);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	SelectionVisibilityListener(MenuTwoTab1_2Fragment fragment) {
		this.fragment = fragment;
	}

	final MenuTwoTab1_2Fragment fragment;

}

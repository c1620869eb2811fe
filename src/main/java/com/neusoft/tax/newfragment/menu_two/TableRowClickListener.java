/*
 * Row click listener for BankTableDialog. It keeps the dialog reference, and its onClick body is
 * empty.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;

class TableRowClickListener implements View.OnClickListener {
	public void onClick(View view) {
	}

	TableRowClickListener(BankTableDialog dialog) {
		this.dialog = dialog;
	}

	final BankTableDialog dialog;
}

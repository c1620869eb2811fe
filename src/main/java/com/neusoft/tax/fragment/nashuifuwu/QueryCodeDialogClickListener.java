/*
 * Confirm handler for QueryCodeDialog: it dismisses the dialog, then finishes the host activity,
 * which closes the complaint flow.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

import com.neusoft.tax.NashuifuwuActivity;

class QueryCodeDialogClickListener implements View.OnClickListener {
	final QueryCodeDialog dialog;

	QueryCodeDialogClickListener(QueryCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		((NashuifuwuActivity)dialog.context).finish();
	}

}

/*
 * Closes the query result dialog and then finishes its activity, which must be a
 * NashuifuwuActivity or the cast throws ClassCastException.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.tax.NashuifuwuActivity;

class DialogCloseClickListener implements OnClickListener {

	final QueryResultDialog dialog;

	DialogCloseClickListener(QueryResultDialog queryResultDialog) {
		dialog = queryResultDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		((NashuifuwuActivity) dialog.context).finish();
	}
}

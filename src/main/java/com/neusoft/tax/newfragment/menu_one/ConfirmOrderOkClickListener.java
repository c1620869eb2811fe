/*
 * Confirm handler of ConfirmOrderDialog: closes that dialog, then creates and shows a
 * FeedbackOrderDialog, keeping it in the fragment's timeDialog field so the fragment holds a
 * reference to it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.R;

class ConfirmOrderOkClickListener implements View.OnClickListener {
	final ConfirmOrderDialog dialog;

	ConfirmOrderOkClickListener(ConfirmOrderDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		this.dialog.fragment.timeDialog = new FeedbackOrderDialog(
				this.dialog.fragment,
				this.dialog.fragment.getActivity(), R.style.MyDialog);
		this.dialog.fragment.timeDialog.show();
	}
}

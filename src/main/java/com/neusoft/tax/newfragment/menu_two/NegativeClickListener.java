/*
 * Negative button of the "no order found" alert; the body is empty, so the tap only closes the
 * alert the way AlertDialog buttons do.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.DialogInterface;

class NegativeClickListener implements android.content.DialogInterface.OnClickListener {
	final HeDingDanResponseHandler parent;

	NegativeClickListener(HeDingDanResponseHandler heDingDanResponseHandler) {
		this.parent = heDingDanResponseHandler;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}

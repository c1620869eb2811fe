/*
 * Closes the appointment detail dialog when its cancel button is tapped, without submitting
 * anything.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;
import android.view.View.OnClickListener;

class CancelOrderListener implements OnClickListener
{
	final OrderDetailDialog dialog;

	CancelOrderListener(OrderDetailDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.dismiss();
	}
}

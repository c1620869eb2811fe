/*
 * Non-cancelable confirmation dialog opened from MenuOneTab4_2Fragment. Its confirm button closes
 * it and opens a FeedbackOrderDialog, and its cancel button only closes it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.neusoft.tax.R;

class ConfirmOrderDialog extends Dialog {
	final MenuOneTab4_2Fragment fragment;
	Context context;
	Button orderButton;
	Button cancelButton;

	public ConfirmOrderDialog(MenuOneTab4_2Fragment p, Context context, int theme) {
		super(context, theme);
		this.fragment = p;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyuepaihao_confirmorder);
		// With cancelable off, Back cannot close the dialog, so the two buttons are the only way
		// out.
		setCancelable(false);
		this.orderButton = (Button) findViewById(R.id.yuyuepaihao_confirm_order_button1);
		this.cancelButton = (Button) findViewById(R.id.yuyuepaihao_confirm_order_button2);
		this.orderButton.setOnClickListener(new ConfirmOrderOkClickListener(
				this));
		this.cancelButton.setOnClickListener(new DismissDialogClickListener(
				this));
	}
}

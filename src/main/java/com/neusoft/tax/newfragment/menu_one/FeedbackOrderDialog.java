/*
 * Non-cancelable dialog shown after an order is confirmed in ConfirmOrderDialog. It inflates its
 * layout and wires its single button to DismissFeedbackClickListener, so pressing that button is
 * the only way to close it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.neusoft.tax.R;

class FeedbackOrderDialog extends Dialog {
	final MenuOneTab4_2Fragment fragment;
	Context context;
	Button feedbackButton;

	public FeedbackOrderDialog(MenuOneTab4_2Fragment p, Context context,
			int theme) {
		super(context, theme);
		this.fragment = p;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyuepaihao_feedback_order);
		setCancelable(false);
		this.feedbackButton = (Button) findViewById(R.id.yuyuepaihao_feedback_order_button1);
		this.feedbackButton.setOnClickListener(new DismissFeedbackClickListener(
				this));
	}
}

/*
 * Shows the query number and password given to a newly submitted consultation. On confirm it
 * closes and finishes the activity through DialogCloseClickListener.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class QueryResultDialog extends Dialog {

	Context context;

	String queryNumber;

	String queryPassword;

	TextView queryNumberView;

	TextView queryPasswordView;

	Button confirmButton;

	final NashuifuwuTab1_0_0Fragment fragment;
	
	/**
	 * The number and password are kept until onCreate, because the text views exist only after the
	 * layout is inflated.
	 */
	public QueryResultDialog(NashuifuwuTab1_0_0Fragment nashuifuwuTab1_0_0Fragment,Context context,
			int theme, String queryNumber, String queryPassword) {
		super(context, theme);
		fragment = nashuifuwuTab1_0_0Fragment;
		this.context = context;
		this.queryNumber = queryNumber;
		this.queryPassword = queryPassword;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_nashuifuwu);
		// Cancelling with back or an outside tap closes only the dialog; only the confirm button
		// also finishes the activity.
		setCancelable(true);
		queryNumberView = (TextView) findViewById(R.id.dialog_nashuifuwu_textView2);
		queryPasswordView = (TextView) findViewById(R.id.dialog_nashuifuwu_textView3);
		queryNumberView.setText("查询编号：" + queryNumber);
		queryPasswordView.setText("查询密码：" + queryPassword);
		confirmButton = (Button) findViewById(R.id.dialog_nashuifuwu_button1);
		// The listener reads this dialog's context field, so that field must hold the
		// NashuifuwuActivity.
		confirmButton.setOnClickListener(new DialogCloseClickListener(this));
	}

}

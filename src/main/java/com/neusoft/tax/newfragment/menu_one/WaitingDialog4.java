/*
 * Waiting dialog for registration, with stacked progress, success and error panels of which one is
 * visible at a time. RegisterResponseHandler switches between them through the public fields. The
 * views are found in onCreate, which show() triggers, so the dialog must be shown before those
 * fields are used. onCreate also sends message 1 to the fragment's handler so the progress bar
 * starts moving.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.neusoft.tax.R;

class WaitingDialog4 extends Dialog {
	public Context context;
	public Button confirmButton;
	public ProgressBar progressBar;
	public TextView messageView;
	public FrameLayout progressLayout;
	public FrameLayout successLayout;
	public FrameLayout errorLayout;

	final MenuOneTab1_0Fragment fragment;

	public WaitingDialog4(MenuOneTab1_0Fragment fragment, Context context,
			int themeResId) {
		super(context, themeResId);
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_waiting);
		this.setCancelable(true);

		progressBar = (ProgressBar) findViewById(R.id.dialog_waiting_progressBar1);
		messageView = (TextView) findViewById(R.id.dialog_waiting_textView6);
		confirmButton = (Button) findViewById(R.id.dialog_waiting_button1);

		progressLayout = (FrameLayout) findViewById(R.id.dialog_waiting_frameLayout1);
		successLayout = (FrameLayout) findViewById(R.id.dialog_waiting_frameLayout2);
		errorLayout = (FrameLayout) findViewById(R.id.dialog_waiting_frameLayout3);

		// The dialog starts with only the progress panel visible; the response handler later swaps
		// in success or error.
		progressLayout.setVisibility(View.VISIBLE);
		successLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);

		// A single send is enough if the fragment's handler reposts message 1 itself, as
		// ProgressHandler and UpdatePasswordHandler do.
		fragment.handler.sendEmptyMessage(1);

		// The confirm button only dismisses the dialog.
		confirmButton.setOnClickListener(new WaitingDialogDismissListener3(this));
	}
}

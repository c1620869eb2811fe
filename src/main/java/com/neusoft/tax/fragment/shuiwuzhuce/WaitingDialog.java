/*
 * A dialog that reports registration progress for ShuiwuzhuceTab4_0Fragment in three frames,
 * loading, success and failure, with one visible at a time. Its public views are looked up in
 * onCreate and then driven from outside: ProgressHandler animates progressBar, while
 * RegisterCallback swaps frames and sets messageView. These fields stay null until onCreate runs,
 * which happens on the first show().
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.neusoft.tax.R;

class WaitingDialog extends Dialog {
	public Button closeButton;
	public TextView messageView;
	public FrameLayout loadingFrame;
	public FrameLayout successFrame;
	public FrameLayout failureFrame;
	public ProgressBar progressBar;
	final ShuiwuzhuceTab4_0Fragment fragment;
	public Context context;

	public WaitingDialog(ShuiwuzhuceTab4_0Fragment shuiwuzhuceTab4_0Fragment, Context context, int theme) {
		super(context, theme);
		this.fragment = shuiwuzhuceTab4_0Fragment;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_waiting);
		// Being cancelable lets Back close the dialog as well as the close button.
		setCancelable(true);
		this.progressBar = ((ProgressBar) findViewById(R.id.dialog_waiting_progressBar1));
		this.messageView = ((TextView) findViewById(R.id.dialog_waiting_textView6));
		this.closeButton = ((Button) findViewById(R.id.dialog_waiting_button1));
		this.loadingFrame = ((FrameLayout) findViewById(R.id.dialog_waiting_frameLayout1));
		this.successFrame = ((FrameLayout) findViewById(R.id.dialog_waiting_frameLayout2));
		this.failureFrame = ((FrameLayout) findViewById(R.id.dialog_waiting_frameLayout3));
		// The dialog always starts in the loading state, whatever a previous attempt showed.
		this.loadingFrame.setVisibility(View.VISIBLE);
		this.successFrame.setVisibility(View.GONE);
		this.failureFrame.setVisibility(View.GONE);
		
		// Message 1 starts ProgressHandler's repeating animation, so fragment.handler must exist
		// before show() is called.
		fragment.handler.sendEmptyMessage(1);
		
		this.closeButton.setOnClickListener(new DismissClickListener(this));
	}
	
}

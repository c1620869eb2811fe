/*
 * Shows a layout with three frames, of which only the first is visible after creation, and sends
 * message 1 to the owning fragment's handler. Its view fields are assigned in onCreate and stay
 * null before the dialog is first shown. The button is wired to WaitingDialogClickListener, which
 * uses the context field to leave the screen.
 */
package com.neusoft.tax.fragment.setting;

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
	public ProgressBar progressBar;
	public TextView messageView;
	public TextView titleView;
	public Button actionButton;
	/**
	 * Kept for WaitingDialogClickListener, which starts an activity from it and casts it to
	 * SettingActivity, so it must be that activity.
	 */
	public Context context; 
	public FrameLayout frameOne;
	public FrameLayout frameTwo;
	public FrameLayout frameThree;
	final MenuOneTab_ShiMingRenZheng fragment;
	
	public WaitingDialog(MenuOneTab_ShiMingRenZheng fragment, Context context,int theme){
        super(context, theme);
        this.fragment = fragment;
        this.context = context;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_waiting);
		// Being cancelable lets Back dismiss the dialog without running the button's listener.
		this.setCancelable(true);
		progressBar = (ProgressBar)findViewById(R.id.dialog_waiting_progressBar1);
		messageView = (TextView)findViewById(R.id.dialog_waiting_textView6);
		titleView = (TextView)findViewById(R.id.dialog_waiting_textView2);
		actionButton = (Button)findViewById(R.id.dialog_waiting_button1);
		frameOne = (FrameLayout)findViewById(R.id.dialog_waiting_frameLayout1);
		frameTwo = (FrameLayout)findViewById(R.id.dialog_waiting_frameLayout2);
		frameThree = (FrameLayout)findViewById(R.id.dialog_waiting_frameLayout3);
		frameOne.setVisibility(View.VISIBLE);
		frameTwo.setVisibility(View.GONE);
		frameThree.setVisibility(View.GONE);
		// The handler processes this after onCreate returns, by which time every view field here
		// has been assigned.
		fragment.handler.sendEmptyMessage(1);
		actionButton.setOnClickListener(new WaitingDialogClickListener(this));
	}
}

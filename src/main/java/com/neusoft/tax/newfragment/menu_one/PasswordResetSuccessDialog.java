/*
 * Non-cancelable success dialog shown by ResetPasswordResponseHandler2 after a password change. It
 * shows the passed message under a fixed title and hands its two buttons to
 * FortzNavigateHomeListener and FortzFinishListener, both of which finish the MenuOneActivityFortz
 * host.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class PasswordResetSuccessDialog extends Dialog {
	final MenuOneTab3_resetFragment fragment;
	TextView titleView;
	TextView messageView;
	Button confirmButton;
	Button cancelButton;
	/**
	 * Shown in the body text, and later stored as the user name by FortzFinishListener.
	 */
	String message;
	/**
	 * Kept so the button listeners can start activities and cast it to MenuOneActivityFortz.
	 */
	Context context;

	public PasswordResetSuccessDialog(MenuOneTab3_resetFragment f
			, Context context, int theme,
			String message) {
		super(context, theme);
		this.fragment = f;
		this.message = message;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_registsuccess);
		setCancelable(false);
		this.messageView = (TextView) findViewById(R.id.dialog_registsuccess_textView2);
		this.messageView.setText(this.message);
		this.titleView = (TextView) findViewById(R.id.dialog_registsuccess_textView1);
		this.titleView.setText("修改密码成功");
		this.confirmButton = (Button) findViewById(R.id.dialog_registsuccess_button1);
		this.cancelButton = (Button) findViewById(R.id.dialog_registsuccess_button2);
		this.confirmButton.setOnClickListener(new FortzNavigateHomeListener(
				this));
		this.cancelButton.setOnClickListener(new FortzFinishListener(this));
	}
}

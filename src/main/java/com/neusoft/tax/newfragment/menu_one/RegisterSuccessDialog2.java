/*
 * Dialog shown after registration that displays the given message. Its confirm button opens
 * NewMainActivity, and its cancel button records the login; both then close the host activity.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class RegisterSuccessDialog2 extends Dialog {

	final MenuOneTab1_0Fragment fragment;

	TextView messageView;
	/**
	 * This must be a MenuOneActivity, because both button listeners cast it to one.
	 */
	Context context;
	Button confirmButton;
	Button cancelButton;
	/**
	 * This is the text shown in the dialog, and RegisterSuccessCloseListener2 also stores it as
	 * the user name.
	 */
	String message;

	public RegisterSuccessDialog2(MenuOneTab1_0Fragment fragment,
			Context context, int theme, String message) {
		super(context, theme);
		this.fragment = fragment;
		this.message = message;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_registsuccess);
		// Back does not close the dialog, so the user has to choose one of the two buttons.
		this.setCancelable(false);

		messageView = (TextView) this
				.findViewById(R.id.dialog_registsuccess_textView2);
		messageView.setText(message);

		confirmButton = (Button) this
				.findViewById(R.id.dialog_registsuccess_button1);
		cancelButton = (Button) this
				.findViewById(R.id.dialog_registsuccess_button2);

		confirmButton.setOnClickListener(new RegisterSuccessOkListener(this));
		cancelButton.setOnClickListener(new RegisterSuccessCloseListener2(this));

	}
}

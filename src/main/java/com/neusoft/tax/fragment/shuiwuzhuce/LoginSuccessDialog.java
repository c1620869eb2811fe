/*
 * Non-cancelable dialog shown after a successful login; it displays a message and offers two
 * buttons. GoMainClickListener opens the main screen, and ExitClickListener only finishes the
 * current activity. The message string doubles as the user name that ExitClickListener stores. The
 * context passed in must be a ShuiwuzhuceActivity, because both listeners cast it to that type.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class LoginSuccessDialog extends Dialog {
	final ShuiwuzhuceTab4_2Fragment fragment;
	Context context;
	String message;
	TextView messageView;
	Button goMainButton;
	Button exitButton;

	public LoginSuccessDialog(ShuiwuzhuceTab4_2Fragment fragment, Context context, int theme,
			String message) {
		super(context, theme);
		this.fragment = fragment;
		this.message = message;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loginsuccess);
		setCancelable(false);
		messageView = (TextView) findViewById(R.id.dialog_loginsuccess_textView2);
		messageView.setText(message);
		goMainButton = (Button) findViewById(R.id.dialog_loginsuccess_button1);
		exitButton = (Button) findViewById(R.id.dialog_loginsuccess_button2);
		goMainButton.setOnClickListener(new GoMainClickListener(this));
		exitButton.setOnClickListener(new ExitClickListener(this));
	}
}

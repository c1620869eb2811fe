/*
 * Cancelable dialog that shows the message text returned by a cancel request. Its single OK button
 * hands control to AppointmentPromptClickListener, which closes the dialog and reloads the list
 * through the fragment kept here. message and flag are empty strings when the reply lacked those
 * keys.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class AppointmentPromptDialog extends Dialog {
	final WangshangyuyueTab2_0Fragment fragment;
	Context context;
	String message;
	String flag;
	TextView messageView;
	Button okButton;

	public AppointmentPromptDialog(WangshangyuyueTab2_0Fragment fragment, Context context,
			int theme, String message, String flag) {
		super(context, theme);
		this.fragment = fragment;
		this.context = context;
		this.message = message;
		this.flag = flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myorderprompt);
		setCancelable(true);
		messageView = (TextView) findViewById(R.id.dialog_myOrderPrompt_textView1);
		messageView.setText(message);
		okButton = (Button) findViewById(R.id.dialog_myOrderPrompt_button1);
		okButton.setOnClickListener(new AppointmentPromptClickListener(this));
	}
}

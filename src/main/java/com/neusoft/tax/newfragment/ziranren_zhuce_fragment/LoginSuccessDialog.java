/*
 * Shows a dialog after registration that displays the record number the user must remember. The
 * user cannot close it with back or with an outside tap. Its confirm button leads on to the main
 * screen through LoginSuccessClickListener.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class LoginSuccessDialog extends Dialog {

	public LoginSuccessDialog(ZiranrenzhuceTab1_1Fragment ziranrenzhuceTab1_1Fragment,
			Context context, int theme,String recordNo) {
		super(context,theme);
		this.fragment = ziranrenzhuceTab1_1Fragment;
		this.recordNo = recordNo;
		// The context is kept for LoginSuccessClickListener, which starts an activity from it and
		// casts it to ZiRanRenZhuCeActivity to finish it, so it must be that activity.
		this.context = context;
	}

	TextView messageView;
	Button confirmButton;
	Button cancelButton;
	String recordNo;
	Context context;
	final ZiranrenzhuceTab1_1Fragment fragment;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_loginsuccess);
    // Because the dialog is not cancelable, back and outside taps are ignored, and the confirm
    // button is the way out.
    this.setCancelable(false);
	this.messageView = (TextView)this.findViewById(R.id.dialog_loginsuccess_textView2);
	// The record number is shown after the label "牢记ID:" ("remember ID").
	this.messageView.setText("牢记ID:"+this.recordNo);
	this.confirmButton = (Button)this.findViewById(R.id.dialog_loginsuccess_button1);
	this.cancelButton = (Button)this.findViewById(R.id.dialog_loginsuccess_button2);
	this.confirmButton.setOnClickListener(new LoginSuccessClickListener(this));
    }
}

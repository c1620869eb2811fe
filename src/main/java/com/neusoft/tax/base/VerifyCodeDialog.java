/*
 * Dialog that masks the user's phone number and lets the user request a verification code and
 * submit it. It is the shared state that the click listeners, callbacks and countdown timer read
 * through package-private fields. The context must be an Activity, since it is cast to one for
 * toasts and AppUtils calls.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.R;

public class VerifyCodeDialog extends Dialog {
	public Context context;
	public String phoneNumber;
	public int theme;
	Dialog progressDialog;
	LoginDialog verifiedListener;

	Button sendCodeButton;
	private Button verifyButton;
	private EditText phoneHintEdit;
	EditText codeEdit;

	AppUtils util = new AppUtils();
	VerifyCountDownTimer countDownTimer;

	public VerifyCodeDialog(Context context, int theme,
			LoginDialog verifiedListener, String phoneNumber) {
		super(context, theme);
		this.context = context;
		this.theme = theme;
		this.verifiedListener = verifiedListener;
		this.phoneNumber = phoneNumber;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_dialog);
		setCancelable(true);// 点击回退能退出弹出框
		// Counts down two minutes in one-second ticks, each of which relabels the send button.
		countDownTimer = new VerifyCountDownTimer(this, 2 * 60 * 1000, 1000);
		sendCodeButton = (Button) findViewById(R.id.verifydialog_button1);// 发送验证码
		verifyButton = (Button) findViewById(R.id.verifydialog_button2);// 验证
		phoneHintEdit = (EditText) findViewById(R.id.verifydialog_editText1);
		// Keeps the first three characters and everything from the eighth on, so abcdefghijk
		// becomes abc****hijk. A number shorter than seven characters throws here.
		String prefix = phoneNumber.substring(0, 3);
		String suffix = phoneNumber.substring(7);
		String phone = prefix + "****" + suffix;
		phoneHintEdit.setHint(phone);
		codeEdit = (EditText) findViewById(R.id.verifydialog_editText2);

		String flag = util.getVerifyFlag((Activity) context);
		if (flag != null && flag.equals("1")) {
			countDownTimer.start();
		}

		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		verifyButton.setOnClickListener(new CheckCodeClickListener(this));
	}
}

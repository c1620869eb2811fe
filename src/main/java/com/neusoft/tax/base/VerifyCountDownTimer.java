/*
 * Locks the dialog's send button during the countdown and shows the remaining whole seconds. On
 * finish it unlocks the button and stores verify flag "0", so the next dialog opens without a
 * running countdown.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.os.CountDownTimer;

class VerifyCountDownTimer extends CountDownTimer {
	final VerifyCodeDialog dialog;

	public VerifyCountDownTimer(final VerifyCodeDialog dialog,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.dialog = dialog;
	}

	@Override
	public void onFinish() {
		dialog.sendCodeButton.setText("");
		dialog.sendCodeButton.setClickable(true);
		dialog.util.setVerifyFlag("0", (Activity) dialog.context);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		dialog.sendCodeButton.setClickable(false);
		dialog.sendCodeButton.setText("" + millisUntilFinished / 1000 + "");
	}
}

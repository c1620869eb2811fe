/*
 * Countdown for the verification-code button of MenuOneTab3_resetFragment. Each tick disables
 * button1 and shows the seconds left; on finish it restores the send label, re-enables the button
 * and saves send state "0".
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.os.CountDownTimer;

class PasswordSmsCountDownTimer extends CountDownTimer {
	final MenuOneTab3_resetFragment fragment;

	public PasswordSmsCountDownTimer(MenuOneTab3_resetFragment p,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = p;
	}

	@Override
	public void onFinish() {
		this.fragment.button1.setText("发送验证码");
		this.fragment.button1.setClickable(true);
		this.fragment.authHelper.saveSendState("0",
				(Activity) this.fragment.context);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.fragment.button1.setClickable(false);
		// Integer division drops the remainder, so 59,500 ms left reads as 59 seconds.
		this.fragment.button1.setText("重新发送("
				+ millisUntilFinished / 1000L + "秒)");
	}
}

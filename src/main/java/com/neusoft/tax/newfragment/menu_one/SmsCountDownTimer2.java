/*
 * Counts down the SMS-code resend delay on button1 of MenuOneTab1_0Fragment. Each tick disables
 * the button and shows the seconds left; at the end it re-enables the button and saves the send
 * state "0".
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.os.CountDownTimer;

class SmsCountDownTimer2 extends CountDownTimer {

	final MenuOneTab1_0Fragment fragment;

	public SmsCountDownTimer2(MenuOneTab1_0Fragment fragment,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {

		fragment.button1.setText("发送验证码");
		fragment.button1.setClickable(true);

		fragment.authHelper.saveSendState("0",
				(Activity) fragment.context);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		fragment.button1.setClickable(false);

		// Integer division truncates, so 59,999 ms remaining shows as 59 seconds.
		fragment.button1.setText("重新发送(" + millisUntilFinished / 1000
				+ "秒)");
	}
}

/*
 * Countdown for button1 of MenuOneTab3_reset1Fragment. Each tick keeps the button unclickable and
 * shows whole seconds left, so 4,999 ms reads as 4. On finish it restores the send label,
 * re-enables the button and saves send state "0".
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.os.CountDownTimer;

class ResetSmsCountDownTimer extends CountDownTimer {
	final MenuOneTab3_reset1Fragment fragment;

	public ResetSmsCountDownTimer(MenuOneTab3_reset1Fragment p,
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
		this.fragment.button1.setText("重新发送("
				+ millisUntilFinished / 1000L + "秒)");
	}
}

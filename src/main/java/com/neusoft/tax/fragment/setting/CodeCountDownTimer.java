/*
 * Drives the send-code button while the user waits for an SMS code. Each tick disables the button
 * and shows the seconds left. When the timer finishes, it re-enables the button and resets the
 * stored code-sent flag to "0", so a later view creation does not restart the countdown.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Activity;
import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {

	final MenuOneTab_ShiMingRenZheng fragment;
	
	public CodeCountDownTimer(MenuOneTab_ShiMingRenZheng fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.sendCodeButton.setText("发送验证码"); 
        fragment.sendCodeButton.setClickable(true); 
        
        fragment.utils.setCodeSendFlag("0", (Activity) fragment.context);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		fragment.sendCodeButton.setClickable(false);  
        // Integer division drops the fraction, so a tick at 119500 ms shows 119 seconds.
        fragment.sendCodeButton.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
	 
	}

}

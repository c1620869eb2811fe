/*
 * Countdown for the resend button of MenuOneTab3_1Fragment. While it runs, button1 stays
 * unclickable and shows the remaining seconds; at the end the button is restored and code-send
 * state "0" is stored.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {

    // region 字段

    final MenuOneTab3_1Fragment fragment;

    // endregion

    // region 构造函数

    public SmsCountDownTimer(MenuOneTab3_1Fragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    // endregion

    // region 重写方法

    @Override
    public void onFinish() {
        this.fragment.button1.setText("发送验证码");
        this.fragment.button1.setClickable(true);

        Activity activity = (Activity)this.fragment.context;
        this.fragment.authHelper.saveCodeSendState("0",activity );
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.fragment.button1.setClickable(false);
        // Seconds use integer division: 59999 ms left shows 59, and 999 ms shows 0.
        this.fragment.button1.setText("重新发送(" + millisUntilFinished/1000 + "秒)");
    }

    // endregion

}

/*
 * Runs an authorization call with the stored order string and posts the resulting map to the
 * fragment's handler as message 2. MenuOneAuthHandler reads message 2 as an authorization result.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.neusoft.tax.MenuOneActivity;

import java.util.Map;

class AuthTaskRunnable implements Runnable {

    private final String orderInfo;
    final MenuOneTabalirename_0Fragment fragment;

    AuthTaskRunnable(MenuOneTabalirename_0Fragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    /**
     * The fragment's hostActivity must be a MenuOneActivity, because it is cast to one for the
     * AuthTask constructor.
     */
    @Override
    public void run() {
        // 构造AuthTask 对象
        AuthTask authTask = new AuthTask(((MenuOneActivity) fragment.hostActivity));
        // 调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2(orderInfo, true);

        // Sending through the handler delivers the result to the handler's own thread before any
        // UI work is done.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        fragment.handler.sendMessage(msg);
    }
}

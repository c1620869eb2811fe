/*
 * Handles the server reply to the registration that RealNameSubmitListener posts, and updates that
 * fragment's WaitingDialog3 held in countdownTimer. The body is decoded into the fragment's
 * responseText and parsed as a JSON object. When flag is "0", username, smz_bj and accountflag
 * choose between three outcomes: an already-registered notice, a success view followed by message
 * 2 to the fragment's handler after 2000 ms, or an account-taken notice. Any other flag shows the
 * server's message; a network failure shows a fixed error text.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class RealNameSubmitHandler extends JsonResponseHandler {

    /**
     * The listener gives access to the fragment that owns the waiting dialog and the handler.
     */
    final RealNameSubmitListener submitListener;

    RealNameSubmitHandler(RealNameSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("111", "支付宝响应：" + error.getMessage());
        // The waiting dialog is left as it is on failure; only a message is shown.
        super.onFailure(statusCode, headers, responseBody, error);
        AppUtils.showMessage(submitListener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        //取出response中的数据
        try {
            submitListener.fragment.responseText = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("111", "支付宝响应：" + submitListener.fragment.responseText);
        // The cast expects a top-level JSON object. flag, username, smz_bj and accountflag are
        // compared with equals on the value, so each must be present when its branch reaches it.
        JSONObject jsonObject = (JSONObject) JSONValue.parse(submitListener.fragment.responseText);
        String json_flag = (String) jsonObject.get("flag");
        String json_message = (String) jsonObject.get("message");
        if (json_flag.equals("0")) {
            String json_username = (String) jsonObject.get("username");
            // With a non-empty username, smz_bj "1" shows the existing account name and stops
            // there. Any other smz_bj value shows success and schedules navigation.
            if (!json_username.equals("")) {
                String json_smz_bj = (String) jsonObject.get("smz_bj");
                if (json_smz_bj.equals("1")) {
                    // 表示已经注册，现提示用户
                    submitListener.fragment.countdownTimer.loadingLayout.setVisibility(View.GONE);
                    submitListener.fragment.countdownTimer.messageView
                            .setText("您已经完成了实名制注册！无需再次注册！您的账号是："
                                    + json_username + "请直接登录！");
                    submitListener.fragment.countdownTimer.successLayout.setVisibility(View.VISIBLE);
                    submitListener.fragment.countdownTimer.failedLayout.setVisibility(View.GONE);
                } else {
                    // 进行非实名注册，现在去我的业务
                    submitListener.fragment.countdownTimer.loadingLayout.setVisibility(View.GONE);
                    submitListener.fragment.countdownTimer.successLayout.setVisibility(View.VISIBLE);
                    submitListener.fragment.countdownTimer.failedLayout.setVisibility(View.GONE);
                    // After 2000 ms, message 2 makes ProgressMessageHandler2 open
                    // MenuOneTab3_1Fragment and dismiss this dialog, so the success view stays up
                    // for two seconds.
                    submitListener.fragment.handler.sendEmptyMessageDelayed(2, 2000);
                }
            } else {
                // With an empty username, accountflag "1" shows success and navigates the same
                // way; any other value reports the name as taken.
                String json_accountflag = (String) jsonObject
                        .get("accountflag");
                if (json_accountflag.equals("1")) {
                    // 提示注册成功
                    submitListener.fragment.countdownTimer.loadingLayout
                            .setVisibility(View.GONE);
                    submitListener.fragment.countdownTimer.successLayout
                            .setVisibility(View.VISIBLE);
                    submitListener.fragment.countdownTimer.failedLayout
                            .setVisibility(View.GONE);
                    submitListener.fragment.handler.sendEmptyMessageDelayed(2, 2000);
                } else {
                    // 帐号已被占用
                    submitListener.fragment.countdownTimer.loadingLayout.setVisibility(View.GONE);
                    submitListener.fragment.countdownTimer.messageView
                            .setText(json_username + "帐号已被占用请重新输入");
                    submitListener.fragment.countdownTimer.successLayout
                            .setVisibility(View.VISIBLE);
                    submitListener.fragment.countdownTimer.failedLayout
                            .setVisibility(View.GONE);

                }
            }

        } else {
            // A flag other than "0" shows the server's message through the fragment's hostContext
            // without changing the waiting dialog.
            AppUtils.showMessage(submitListener.fragment.hostContext, json_message);
        }
    }

}

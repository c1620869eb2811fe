/*
 * Handles the reply to a verification-code request. Success and failure both dismiss the progress
 * dialog, store code-send state "1" through authHelper, and start the fragment's codeTimer, so the
 * resend countdown runs even after a network error. Only a reply has its server message shown.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SendSmsCodeResponseHandler extends JsonResponseHandler {

    // region 字段

    final SendSmsCodeClickListener owner;

    // endregion

    // region 构造函数

    SendSmsCodeResponseHandler(SendSmsCodeClickListener owner) {
        this.owner = owner;
    }

    // endregion

    // region 重载方法

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        Log.i("TAX", "onFailure");
        Log.i("TAX", error.toString());
        super.onFailure(error, response);
        this.owner.fragment.dialog.dismiss();

        // The fragment's context must be an Activity or this cast throws.
        Activity activity = (Activity) this.owner.fragment.context;
        this.owner.fragment.authHelper.saveCodeSendState("1", activity);

        this.owner.fragment.codeTimer.start();

        AppUtils.showMessage(this.owner.fragment.context, "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.i("TAX", "onSuccess");
        Log.i("TAX", response.toString());
        // The dialog is dismissed and the countdown started before the reply is parsed, and the
        // reply's flag is never checked.
        this.owner.fragment.dialog.dismiss();

        Activity activity = (Activity) this.owner.fragment.context;
        this.owner.fragment.authHelper.saveCodeSendState("1", activity);

        this.owner.fragment.codeTimer.start();

        // On success the server's message is shown to the user.
        TaxpayerBrief reply = this.owner.fragment.authHelper.parseResponse(response);
        Activity hostActivity = this.owner.fragment.getActivity();
        AppUtils.showMessage(hostActivity, reply.getMessage());
    }

    // endregion
}

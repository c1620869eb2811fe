/*
 * Receives the reply to the bank-card check and brings the fragment's WaitingDialog2
 * (realNameHelper) to its outcome. A network failure dismisses the dialog at once and shows an
 * error. A reply is parsed by the fragment's authHelper, and its flag decides whether the dialog
 * switches from the waiting frame to the success frame or the failure frame. A delayed message to
 * the fragment's handler then ends the step two seconds later.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class BankCardCheckResponseHandler extends JsonResponseHandler {

    // region 字段

    final BankCardCheckClickListener owner;

    // endregion

    // region 构造函数

    BankCardCheckResponseHandler(BankCardCheckClickListener owner) {
        this.owner = owner;
    }

    // endregion

    // region 重载方法

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        Log.i("TAX", "onFailure");
        Log.i("TAX", error.toString());
        super.onFailure(error, response);
        this.owner.fragment.realNameHelper.dismiss();

        Activity activity = this.owner.fragment.getActivity();
        AppUtils.showMessage(activity, "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.i("TAX", "onSuccess");
        Log.i("TAX", response.toString());
        TaxpayerBrief reply = this.owner.fragment.authHelper.parseResponse(response);

        // A flag of "000" means the check passed.
        if ("000".equals(reply.getFlag())) {
            // On success the server message goes into the title view and the other two frames are
            // hidden; code 3 is posted after 2000 ms so the success frame stays visible for two
            // seconds first.
            this.owner.fragment.realNameHelper.titleView.setText(reply.getMessage());
            this.owner.fragment.realNameHelper.waitingLayout.setVisibility(View.GONE);
            this.owner.fragment.realNameHelper.failureLayout.setVisibility(View.GONE);
            this.owner.fragment.realNameHelper.successLayout.setVisibility(View.VISIBLE);
            this.owner.fragment.handler.sendEmptyMessageDelayed(3, 2000);

        } else {
            // Any other flag, null included since "000".equals(null) is false, shows the message
            // in the failure frame and posts code 2 after 2000 ms. The same text is also passed to
            // AppUtils.showMessage.
            this.owner.fragment.realNameHelper.messageView.setText(reply.getMessage());
            this.owner.fragment.realNameHelper.waitingLayout.setVisibility(View.GONE);
            this.owner.fragment.realNameHelper.failureLayout.setVisibility(View.VISIBLE);
            this.owner.fragment.realNameHelper.successLayout.setVisibility(View.GONE);
            this.owner.fragment.handler.sendEmptyMessageDelayed(2, 2000);

            Activity activity = this.owner.fragment.getActivity();
            AppUtils.showMessage(activity, reply.getMessage());
        }
    }

    // endregion
}

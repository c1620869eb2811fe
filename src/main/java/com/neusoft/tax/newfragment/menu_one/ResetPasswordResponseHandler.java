/*
 * Handles the reply to the password reset. Every outcome dismisses the fragment's progress dialog
 * and shows a message: a fixed network error on failure, or the server's message on a reply.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class ResetPasswordResponseHandler extends JsonResponseHandler {

    // region 字段

    final ResetPasswordClickListener owner;

    // endregion

    // region 构造函数

    ResetPasswordResponseHandler(ResetPasswordClickListener owner) {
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

        AppUtils.showMessage(this.owner.fragment.getActivity(), "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.i("TAX", "onSuccess");
        Log.i("TAX", response.toString());
        TaxpayerBrief reply = this.owner.fragment.authHelper.parseResponse(response);
        AppUtils.showMessage(this.owner.fragment.getActivity(), reply.getMessage());
        this.owner.fragment.dialog.dismiss();
        // Only a flag of "1" opens the success dialog; any other value just shows the server message.
        if ("1".equals(reply.getFlag())) {
            // The success dialog displays userInfo's flag, the same value sent as ZH in the
            // request.
            ResetSuccessDialog dialog = new ResetSuccessDialog(this.owner.fragment, this.owner.fragment.getActivity(), R.style.MyDialog, this.owner.fragment.userInfo.getFlag());
            dialog.show();
        }
    }

    // endregion
}

/*
 * Callback for the request SmsCodeClickListener sends, and both of its paths dismiss the
 * fragment's progress dialog. On failure it saves countdown flag "1", starts codeTimer and shows a
 * network error. On success it parses the reply into a TaxpayerBrief, shows that object's message,
 * and starts the same countdown only when the flag is "004".
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SmsCodeResponseHandler extends JsonResponseHandler {

    final SmsCodeClickListener smsListener;

    SmsCodeResponseHandler(SmsCodeClickListener smsListener) {
        this.smsListener = smsListener;
    }

    @Override
    public void onFailure(Throwable throwable,
                          JSONObject errorResponse) {
        Log.i("TAX", "onFailure");
        Log.i("TAX", throwable.toString());
        super.onFailure(throwable, errorResponse);
        // 关闭对话框
        smsListener.fragment.dialog.dismiss();
        // 开始等待倒计时
        smsListener.fragment.authHelper.saveCountdownFlag("1", (Activity) smsListener.fragment.context);
        smsListener.fragment.codeTimer
                .start();
        AppUtils.showMessage(smsListener.fragment.getActivity(),
                "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
        super.onSuccess(statusCode, headers, obj);
        Log.i("TAX", "onSuccess");
        Log.i("TAX", obj.toString());
        // 解析返回来的数据，保存在taxpayer中
        TaxpayerBrief taxpayer = smsListener.fragment.authHelper.parseTaxpayerBrief(obj);
        AppUtils.showMessage(smsListener.fragment.getActivity(), taxpayer.getMessage());
        smsListener.fragment.dialog.dismiss();
        // 判断返回值是否正确
        if (taxpayer.getFlag().equals("004")) {
            smsListener.fragment.authHelper.saveCountdownFlag("1", (Activity) smsListener.fragment.context);
            smsListener.fragment.codeTimer
                    .start();
        }
    }
}

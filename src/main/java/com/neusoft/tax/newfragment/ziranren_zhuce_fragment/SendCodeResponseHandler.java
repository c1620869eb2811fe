/*
 * Handles the reply to the phone-number post made by SendCodeClickListener. Success parses the
 * reply into a TaxpayerBrief and shows its message, while failure shows a fixed network-error
 * message. Both paths dismiss the progress dialog the listener opened, so that field must be set
 * before any callback runs.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.util.Log;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SendCodeResponseHandler extends JsonResponseHandler {

    /**
     * Gives access to the first-step fragment for its dialog, helper and activity.
     */
    final SendCodeClickListener sendCodeListener;

    SendCodeResponseHandler(SendCodeClickListener listener) {
        sendCodeListener = listener;
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject errorResponse) {
        Log.i("TAX", "onFailure");
        Log.i("TAX", throwable.toString());

        super.onFailure(throwable, errorResponse);
        sendCodeListener.fragment.progressDialog.dismiss();
        AppUtils.showMessage(sendCodeListener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        Log.i("TAX", "onSuccess");
        Log.i("TAX", response.toString());

        TaxpayerBrief brief = sendCodeListener.fragment.utils.parseTaxpayerBrief(response);
        // The parsed reply's message is shown to the user, whatever the
        // outcome.
        AppUtils.showMessage(sendCodeListener.fragment.getActivity(), brief.getMessage());

        sendCodeListener.fragment.progressDialog.dismiss();
    }
}

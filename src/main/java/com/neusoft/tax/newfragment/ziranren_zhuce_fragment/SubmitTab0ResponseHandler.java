/*
 * Handles the server's answer to the first-step submission. On failure it closes the dialog and
 * shows a network-error message. On success it reads the reply's flag. "true" replaces the content
 * with ZiranrenzhuceTab1_1Fragment, and "false" shows the server's message and keeps the user on
 * this step.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SubmitTab0ResponseHandler extends JsonResponseHandler {

    /**
     * The listener whose fragment holds the progress dialog and the parsing helper.
     */
    final SubmitTab0ClickListener submitListener;

    SubmitTab0ResponseHandler(SubmitTab0ClickListener listener) {
        submitListener = listener;
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject errorResponse) {
        Log.i("TAX", "onFailure");
        Log.i("TAX", throwable.toString());

        super.onFailure(throwable, errorResponse);
        submitListener.fragment.progressDialog.dismiss();
        AppUtils.showMessage(submitListener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        Log.i("TAX", "onSuccess");
        Log.i("TAX", response.toString());

        TaxpayerBrief brief = submitListener.fragment.utils.parseTaxpayerBrief(response);
        // The flag is "true" or "false". Any other value leaves the
        // progress dialog showing.
        if ("true".equals(brief.getFlag())) {

            // The dialog is closed before the transaction, so it is not left over the next step.
            submitListener.fragment.progressDialog.dismiss();

            // Move on to the second registration step
            FragmentTransaction transaction = submitListener.fragment.getActivity().getSupportFragmentManager().beginTransaction();
            // Adding the replacement to the back stack lets Back return to the first step.
            transaction.replace(R.id.Tab1Content, new ZiranrenzhuceTab1_1Fragment());
            transaction.addToBackStack(null);
            transaction.commit();
        } else if ("false".equals(brief.getFlag())) {
            submitListener.fragment.progressDialog.dismiss();
            // On "false" the message is shown.
            AppUtils.showMessage(submitListener.fragment.getActivity(), brief.getMessage());
        }
    }
}

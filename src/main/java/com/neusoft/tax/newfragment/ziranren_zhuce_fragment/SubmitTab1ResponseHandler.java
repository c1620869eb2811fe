/*
 * Handles the server's answer to the final registration post from SubmitTab1ClickListener. A
 * network failure closes the dialog and shows a fixed error. A reply flagged "true" closes the
 * dialog and opens a LoginSuccessDialog carrying the server's message. "false" closes the dialog
 * and shows the message, and any other flag leaves the progress dialog open.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.util.Log;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class SubmitTab1ResponseHandler extends JsonResponseHandler {

    /**
     * The listener whose fragment holds the dialog, the helper and the activity.
     */
    final SubmitTab1ClickListener submitListener;

    SubmitTab1ResponseHandler(SubmitTab1ClickListener listener) {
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
        if ("true".equals(brief.getFlag())) {
            submitListener.fragment.progressDialog.dismiss();
            // The success dialog receives the fragment and the server message, and uses the same
            // R.style.MyDialog style as the picture picker.
            LoginSuccessDialog dialog = new LoginSuccessDialog(submitListener.fragment, submitListener.fragment.getActivity(), R.style.MyDialog, brief.getMessage());
            dialog.show();
        } else if ("false".equals(brief.getFlag())) {
            submitListener.fragment.progressDialog.dismiss();
            AppUtils.showMessage(submitListener.fragment.getActivity(), brief.getMessage());
        }
    }
}

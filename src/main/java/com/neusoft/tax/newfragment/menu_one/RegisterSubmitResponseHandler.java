/*
 * Handles the server reply to a registration submit made by RegisterClickListener, reaching the
 * fragment through holder.owner. Both paths dismiss the owner's progress dialog. A failure shows a
 * fixed network error. A reply always has its message shown, and a flag of "1" also opens
 * RegisterSuccessDialog with the owner's userInfo flag.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.util.Log;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONObject;

class RegisterSubmitResponseHandler extends JsonResponseHandler {

    // region 字段

    final RegisterClickListener holder;

    // endregion

    // region 构造函数

    RegisterSubmitResponseHandler(RegisterClickListener holder) {
        this.holder = holder;
    }

    // endregion

    // region 重载方法

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        Log.i("TAX", "onFailure");
        Log.i("TAX", error.toString());
        super.onFailure(error, response);
        // owner.dialog must already be set when the request is sent, since it is dismissed here
        // without a null check.
        this.holder.owner.dialog.dismiss();

        Activity activity = this.holder.owner.getActivity();
        AppUtils.showMessage(activity,"网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.i("TAX", "onSuccess");
        Log.i("TAX", response.toString());
        // The parsed brief carries a result flag and the server's message.
        TaxpayerBrief reply = this.holder.owner.authHelper.parseResponse(response);

        Activity activity = this.holder.owner.getActivity();
        AppUtils.showMessage(activity, reply.getMessage());

        // The dialog is dismissed before the flag test so it closes whatever the result; any flag
        // other than "1", null included, ends here.
        this.holder.owner.dialog.dismiss();
        if ("1".equals(reply.getFlag())){
            RegisterSuccessDialog dialog = new RegisterSuccessDialog(this.holder.owner, this.holder.owner.getActivity(), R.style.MyDialog, this.holder.owner.userInfo.getFlag());
            dialog.show();
        }
    }

    // endregion

}

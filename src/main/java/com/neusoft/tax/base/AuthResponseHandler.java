/*
 * Handles the JSON reply to the certificate login request that LoginHandler sends once the local
 * proxy port is ready. On failure it closes the progress dialog and shows a network error toast.
 * On success it parses the reply with the dialog's utilities and stores the login fields. It then
 * opens the main screen or the dialog's target activity, or shows the server's remark if login was
 * refused.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.content.Intent;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.fragment.model.InvoiceDetail;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

class AuthResponseHandler extends JsonResponseHandler {
    /**
     * Gives access to the login dialog, whose progress dialog, context and utilities every
     * callback here uses.
     */
    final LoginHandler parent;

    AuthResponseHandler(LoginHandler loginHandler) {
        parent = loginHandler;
    }

    @Override
    public void onFailure(Throwable error, JSONObject errorResponse) {
        System.out.println("onFailure");
        System.out.println(error);
        super.onFailure(error, errorResponse);
        // The spinner is closed after the base handling so the user is not left waiting after a
        // failed request.
        parent.dialog.progressDialog.dismiss();
        AppUtils.showToast(parent.dialog.context, "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        System.out.println("onSuccess");
        System.out.println(jsonObject.toString());

        InvoiceDetail entity = parent.dialog.utils.parseLoginResult(jsonObject);
        // Only the exact content "success" counts as a login; any other value, including null,
        // takes the else branch and shows the remark.
        if ("success".equals(entity.getContent())) {
            parent.dialog.progressDialog.dismiss();
            Map<String, String> loginParams = new HashMap<String, String>();
            loginParams.put("swzclsh", entity.getAmount());
            loginParams.put("flag", "true");
            loginParams.put("userName", entity.getTitle());
            loginParams.put("nsrlsh", entity.getTime());
            // Context is cast to Activity, so the dialog must have been built with an Activity
            // context.
            parent.dialog.utils.saveLoginInfo(loginParams, (Activity) parent.dialog.context);
            Intent intent = new Intent();

            // A null target opens NewMainActivity; in both branches the login dialog is dismissed
            // after the activity is started.
            if (parent.dialog.targetActivity == null) {
                intent.setClass(parent.dialog.context, NewMainActivity.class);
                parent.dialog.context.startActivity(intent);
                parent.dialog.dismiss();
            } else {
                intent.setClass(parent.dialog.context, parent.dialog.targetActivity);
                parent.dialog.context.startActivity(intent);
                parent.dialog.dismiss();
            }
        } else {
            parent.dialog.progressDialog.dismiss();
            AppUtils.showToast(parent.dialog.context, entity.getRemark());
        }
    }
}

/*
 * Handles the reply to the password login. The body must be JSON with a string field json. If that
 * field parses as a JSON object with an error key, the error is shown. Otherwise it is treated as
 * ciphertext and decrypted with the verification code stored on the dialog, and its fields are
 * copied onto the dialog. Users of type "0" then get a phone verification dialog; all other users
 * finish through onLoginSuccess.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.R;

import org.apache.http.Header;
import org.json.JSONObject;

class LoginResponseHandler extends AsyncHttpResponseHandler {
    final LoginClickListener2 listener;

    LoginResponseHandler(LoginClickListener2 loginClickListener) {
        listener = loginClickListener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        listener.dialog.progressDialog.dismiss();
        AppUtils.showToast(listener.dialog.context, "网络通讯异常,信息无法提交!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseString = new String(responseBody, "UTF-8");
            JSONObject jsonObject = new JSONObject(responseString);
            JSONObject response = new JSONObject(responseString);
            String json = response.getString("json");
            Log.i("TAX", json);
            JSONObject errmsg = null;
            // jsLogin becomes true when json does not parse as an object, which is the expected
            // case for an encrypted payload.
            boolean jsLogin = false;
            try {
                errmsg = new JSONObject(json);
                jsLogin = false;
            } catch (Exception e) {
                jsLogin = true;
            }

            // A parsed object without an error key still falls through to decryption.
            if (errmsg != null && errmsg.has("error") && jsLogin == false) {
                listener.dialog.progressDialog.dismiss();
                String errorInfo = errmsg.getString("error");
                AppUtils.showToast(listener.dialog.context, errorInfo);
            } else {
                // Uses the privateKey that LoginClickListener2 set before posting the request.
                json = CryptoUtil.decrypt(json, listener.dialog.privateKey);
                Log.i("TAX", "JSON:" + json);
                response = new JSONObject(json);
                Log.i("TAX", "Response:" + response);
                // getString throws if any of these keys is missing, which lands in the outer catch
                // and shows the generic failure toast.
                listener.dialog.userName = response.getString("username");
                listener.dialog.taxpayerLsh = response.getString("nsrlsh");
                listener.dialog.taxpayerId = response.getString("NSRSBH");
                listener.dialog.message = response.getString("MESSAGE");
                listener.dialog.userType = response.getString("type");
                listener.dialog.legalPersonId = response.getString("FRYDDH");
                listener.dialog.progressDialog.dismiss();
                if (listener.dialog.userType != null && listener.dialog.userType.equals("0")) {//法人用户
                    // A missing phone number arrives as the literal string "null", which is
                    // checked here rather than a Java null.
                    if (listener.dialog.legalPersonId != null && listener.dialog.legalPersonId.equals("null")) {//未找到法人电话号码
                        AppUtils.showToast(listener.dialog.context, "未找到法人电话号码，请到办税大厅补全资料");
                    } else {//验证码
                        listener.dialog.legalPersonDialog = new VerifyCodeDialog((Activity) listener.dialog.context, R.style.LoginDialog, listener.dialog.self, listener.dialog.legalPersonId);
                        listener.dialog.legalPersonDialog.show();
                    }
                } else {
                    listener.dialog.self.onLoginSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.dialog.progressDialog.dismiss();
            AppUtils.showToast(listener.dialog.context, "登录信息处理失败,请稍后重试!");
        }
    }
}

/*
 * Checks the username, password and verification-code fields in that order, stopping at the first
 * empty one with a toast and focus, then posts an encrypted login form. The typed verification
 * code is also the encryption key. It is stored on the dialog and cached so that
 * LoginResponseHandler can decrypt the reply with the same value.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;

class LoginClickListener2 implements View.OnClickListener {
    final LoginDialog dialog;

    LoginClickListener2(LoginDialog loginDialog) {
        dialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(dialog.usernameField.getText())) {
            AppUtils.showToast(dialog.context, "用户名不可以为空");
            dialog.usernameField.requestFocus();
        } else if (TextUtils.isEmpty(dialog.passwordField.getText())) {
            AppUtils.showToast(dialog.context, "密码不可以为空");
            dialog.passwordField.setText("");
            dialog.passwordField.requestFocus();
        } else if (TextUtils.isEmpty(dialog.verifyCodeField.getText())) {
            AppUtils.showToast(dialog.context, "验证码不可以为空");
            dialog.verifyCodeField.requestFocus();
        } else {
            AppUtils app = new AppUtils();
            String serverurl = app.getServerUrl((Activity) dialog.context);
            String url = serverurl + "/LoginCa";
            // The account name is saved before the request is sent, so it is kept even if the
            // login later fails.
            app.saveAccount(dialog.usernameField.getText().toString(), (Activity) dialog.context);
            Log.i("111", dialog.usernameField.getText().toString());
            RequestParams params = new RequestParams();
            String username = dialog.usernameField.getText().toString();
            String password = dialog.passwordField.getText().toString();
            String verifycode = dialog.verifyCodeField.getText().toString();
            // Must be set before posting, because LoginResponseHandler reads dialog.privateKey to
            // decrypt the reply.
            dialog.privateKey = verifycode;

            // 登录时缓存转换密钥
            dialog.utils.savePrivateKey(dialog.privateKey, (Activity) dialog.context);
            params.put("j_username", CryptoUtil.encrypt(username, dialog.privateKey));
            params.put("j_password", CryptoUtil.encrypt(password, dialog.privateKey));
            params.put("j_verifycode", CryptoUtil.encrypt(verifycode, dialog.privateKey));
            // CA_BZ 7 marks this password form; the serial-number login in LoginHandler sends 8
            // instead.
            params.put("mobile", "1");
            params.put("CA_BZ", "7");
            // Kept on the dialog so the response handler can dismiss it on every outcome.
            dialog.progressDialog = dialog.utils.showProgressDialog((Activity) dialog.context, "", "请稍候");

            // Uses the redirect client, and passes this listener so the response handler can reach
            // the dialog.
            HttpClientManager.getInstance().getRedirectClient((Activity) dialog.context).post(url, params, new LoginResponseHandler(this));

        }
    }
}

/*
 * Fetches a new verification-code image when the image is tapped, building the URL from the saved
 * server address and passing the bytes to RefreshCodeResponseHandler.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.view.View;

class RefreshCodeListener implements View.OnClickListener {
    final LoginDialog dialog;

    RefreshCodeListener(LoginDialog loginDialog) {
        dialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        String serverurl = new AppUtils().getServerUrl((Activity) dialog.context);
        String url = serverurl + "/generate?codename=verifycode";
        HttpClientManager.getInstance().getHttpClient(dialog.context).get(url, new RefreshCodeResponseHandler(this));
    }
}

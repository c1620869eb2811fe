/*
 * Requests a new verification-code image from the server each time the image is tapped, building
 * the same generate URL as FapiaofangweiTab2_1Fragment.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

/**
 * @projectName tax
 * @packageName com.neusoft.tax.fragment.fapiaofangwei
 */
class VerifyCodeImageClickListener implements View.OnClickListener {
    final FapiaofangweiTab2_1Fragment fragment;

    VerifyCodeImageClickListener(FapiaofangweiTab2_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils appUtils = new AppUtils();
        String myurl = appUtils.getServerUrl(this.fragment.getActivity());
        String url = myurl + "/generate?codename=verifycode";
        HttpClientManager httpManager = HttpClientManager.getInstance();
        // The response goes to InvoiceImageHandler, which is given this listener, rather than to
        // the InfoVerifyCodeLoadHandler used at first load.
        httpManager.getHttpClient(this.fragment.getActivity()).get(url, new InvoiceImageHandler(
                this));
    }
}

/*
 * On click, asks the server's generate endpoint for a new verification image, building the URL
 * from the base URL that AppUtils gives for the fragment's activity; CaptchaRefreshHandler then
 * decodes the reply into the fragment's verifyCodeView.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

class CaptchaClickListener implements View.OnClickListener {
    /**
     * Kept so the reply handler can reach the fragment's image view through this listener.
     */
    final FapiaofangweiTab2_2Fragment fragment;

    CaptchaClickListener(FapiaofangweiTab2_2Fragment fapiaofangweiTab2_2Fragment) {
        fragment = fapiaofangweiTab2_2Fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils utils = new AppUtils();
        String baseUrl = utils.getBaseUrl(fragment.getActivity());
        String url = baseUrl + "/generate?codename=verifycode";
        HttpClientManager.getInstance().getHttpClient(fragment.getActivity()).get(url, new CaptchaRefreshHandler(this));

    }
}

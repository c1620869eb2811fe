/*
 * Receives the asynchronous verification-code image for FapiaofangweiTab2_1Fragment and shows it
 * in that fragment's verifyCodeView.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * @projectName tax
 * @packageName com.neusoft.tax.fragment.fapiaofangwei
 */
class InfoVerifyCodeLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final FapiaofangweiTab2_1Fragment fragment;

    InfoVerifyCodeLoadHandler(FapiaofangweiTab2_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] imgBytes) {
        // Only status 200 is displayed. decodeByteArray returns null for bytes it cannot decode,
        // and a null bitmap clears the image view.
        if (statusCode == 200) {
            Bitmap imgBitmap = new BitmapFactory().decodeByteArray(imgBytes,
                    0, imgBytes.length);//解析图片
            this.fragment.verifyCodeView.setImageBitmap(imgBitmap);
        }
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] errorResponse, java.lang.Throwable e) {
        // Failures only print the stack trace, so the previous image stays in place.
        e.printStackTrace();
    }
}

/*
 * Async HTTP reply handler bound directly to the fragment: a successful response body is decoded
 * into a bitmap and shown in verifyCodeView, while a failed request only prints its error and
 * leaves the current image on screen.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class CaptchaImageHandler extends AsyncHttpResponseHandler {
    final FapiaofangweiTab2_2Fragment fragment;

    CaptchaImageHandler(FapiaofangweiTab2_2Fragment fapiaofangweiTab2_2Fragment) {
        fragment = fapiaofangweiTab2_2Fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Only a 200 reply is decoded; any other success code leaves the previous image in place.
        if (statusCode == 200) {
            BitmapFactory bitmapFactory = new BitmapFactory();
            Bitmap bitmap = bitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
            fragment.verifyCodeView.setImageBitmap(bitmap);
        }
    }
}

/*
 * Decodes a reply into a bitmap and shows it the same way the fragment-bound image handler does,
 * but reaches the fragment through the CaptchaClickListener that sent the request, so it serves
 * the refresh-on-click path.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class CaptchaRefreshHandler extends AsyncHttpResponseHandler {
    final CaptchaClickListener listener;

    CaptchaRefreshHandler(CaptchaClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        error.printStackTrace();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Only status 200 updates the image; any other code keeps the one already shown.
        if (statusCode == 200) {
            BitmapFactory bitmapFactory = new BitmapFactory();
            Bitmap bitmap = bitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
            listener.fragment.verifyCodeView.setImageBitmap(bitmap);
        }
    }
}

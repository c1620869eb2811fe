/*
 * Shows the first verification-code image when the login dialog opens, writing the decoded bitmap
 * straight to the dialog's image view.
 */
package com.neusoft.tax.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class VerifyCodeImageHandler extends AsyncHttpResponseHandler {
    final LoginDialog dialog;

    VerifyCodeImageHandler(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        // Failures are only printed, so the image view stays as it was.
        error.printStackTrace();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        // Replies other than 200 are ignored; undecodable bytes give a null bitmap, which clears
        // the view.
        if (statusCode == HttpStatus.SC_OK) {
            Bitmap bmp;
            BitmapFactory bmpfac = new BitmapFactory();
            bmp = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
            dialog.verifyCodeImage.setImageBitmap(bmp);
        }
    }
}

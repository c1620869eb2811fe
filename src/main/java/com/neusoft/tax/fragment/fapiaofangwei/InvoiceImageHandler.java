/*
 * Reply handler that decodes the response body into a bitmap and sets it on verifyCodeView of the
 * fragment held by a VerifyCodeImageClickListener; a failed request only prints its error and
 * changes nothing on screen.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class InvoiceImageHandler extends AsyncHttpResponseHandler {

    /**
     * Only its fragment field is read, to reach the image view once the reply arrives.
     */
    final VerifyCodeImageClickListener listener;

    InvoiceImageHandler(VerifyCodeImageClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (statusCode == 200) {
            BitmapFactory bitmapFactory = new BitmapFactory();
            Bitmap bitmap = bitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
            this.listener.fragment.verifyCodeView.setImageBitmap(bitmap);
        }
    }

}

/*
 * Displays an image fetched from the URL in the image extra. A spinner dialog is shown first, and
 * ImageLoadThread is then started on a separate thread. fetchDrawable does the blocking download
 * and stores the result in the drawable field.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ShowWebImageActivity extends BaseActivity {

    String imageUrl = null;
    ImageView imageView = null;
    ProgressDialog progressDialog;
    Drawable drawable = null;
    Handler handler = new ShowWebImageHandler(this);

    /**
     * A blocking network read, so it must run off the main thread. On any exception it returns the
     * field's previous value, which is null until a load succeeds.
     */
    public Drawable fetchDrawable(String imageUrl) {
        try {
            InputStream is = (InputStream) new URL(imageUrl).getContent();
            drawable = Drawable.createFromStream(is, "src");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("show_web_imageview", "layout", 
                getPackageName()));

        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("image");
        imageView = (ImageView) findViewById(getResources().getIdentifier("iv_webview", "id", 
                getPackageName()));

        progressDialog = new ProgressDialog(ShowWebImageActivity.this);
        progressDialog.setMessage("loading......");
        // The user cannot dismiss the dialog, so only code can close it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        new Thread(new ImageLoadThread(this)).start();
    }
}

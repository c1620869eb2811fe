/*
 * A ShareSDK FakeActivity page that holds a bitmap for an image view and closes itself when a
 * registered click arrives.
 */
package com.rennolio.itaxer.share;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.sharesdk.framework.FakeActivity;

public class ImagePreviewActivity extends FakeActivity implements OnClickListener {
    private ImageView imageView;

    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Before the image view exists, the bitmap is only stored in the field. Once it exists,
        // the bitmap is also shown at once.
        if(imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

// Stand-in for the DCloud 5+ runtime (io.dcloud): the splash view, the splash picture with a waiting mark.
package io.dcloud.DHInterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class SplashView extends ImageView {

	public SplashView(Context context, Bitmap bitmap) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
		setImageBitmap(bitmap);
	}

	/** Marks the splash as waiting for the web app: the picture dims. */
	public void showWaiting() {
		setAlpha(0.6f);
	}
}

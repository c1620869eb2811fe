/*
 * Loads an image from the classpath under /res/drawable/ and wraps it as a stretchable nine-patch
 * drawable when its bitmap carries a valid nine-patch chunk, otherwise as a plain bitmap drawable.
 */
package brivono.akey.resource;

import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

public final class NinePatchLoader {

	public static Drawable loadNinePatch(final String assetsName) {
		InputStream inputStream = ResourceHolder.instance
				.getClass().getResourceAsStream(
						"/res/drawable/" + assetsName);
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

		byte[] chunk = bitmap.getNinePatchChunk();
		// A plain image gives no chunk and takes the BitmapDrawable branch; a nine-patch gets an
		// all-zero padding Rect.
		if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
			return new NinePatchDrawable(bitmap, chunk,
					new Rect(), assetsName);
		} else {
			return new BitmapDrawable(bitmap);
		}

	}
}

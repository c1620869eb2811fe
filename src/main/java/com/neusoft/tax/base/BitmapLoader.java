package com.neusoft.tax.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes the app's images in the colour depth the screen asks for, to save memory on large pictures.
 */
public class BitmapLoader {

	private Resources resources;

	private BitmapLoader(Context context) {
		resources = context.getResources();
	}

	public static BitmapLoader getInstance(Context context) {
		// Every call makes a new loader; nothing is shared between callers.
		return new BitmapLoader(context);
	}

	public static BitmapLoader from(Context context) {
		return getInstance(context);
	}

	public Bitmap loadBitmap(int resId, Bitmap.Config config) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inPreferredConfig is only a preference. The decoder may choose another config, and
		// decodeResource returns null for an image it cannot decode.
		options.inPreferredConfig = config;
		return BitmapFactory.decodeResource(resources, resId, options);
	}

	public Bitmap getBitmap(int resId, Bitmap.Config config) {
		return loadBitmap(resId, config);
	}

	public Bitmap decodeResource(int resId, Bitmap.Config config) {
		return loadBitmap(resId, config);
	}

	public Bitmap load(int resId, Bitmap.Config config) {
		return loadBitmap(resId, config);
	}

	/** Lets go of the resources; the bitmaps already shown stay valid. */
	public void release() {
		// After release, resources is null, so the load methods must not be called on this loader
		// again.
		resources = null;
	}

	public void clearCache() {
		release();
	}
}

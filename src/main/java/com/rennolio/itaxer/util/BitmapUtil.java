package com.rennolio.itaxer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decoding and scaling of the pictures sent in the chat.
 */
public class BitmapUtil {

	private static final int MAX_SIDE = 1024;

	public static Bitmap.Config getBitmapConfig() {
		// Two bytes per pixel and no alpha.
		return Bitmap.Config.RGB_565;
	}

	public static Bitmap.Config getConfig() {
		return getBitmapConfig();
	}

	/**
	 * Decodes the picture, subsampled by powers of two while its long side stays at least 1024 pixels; null when the
	 * file is no picture.
	 */
	public static Bitmap decodeFile(File file) {
		if (file == null || !file.exists()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds only: fills outWidth and outHeight without decoding the pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int longSide = Math.max(options.outWidth, options.outHeight);
		int sample = 1;
		// Example: a long side of 4000 gives sample 2 (2000 pixels); 4000 / 4 = 1000 is below
		// 1024, so it stops there.
		while (longSide / (sample * 2) >= MAX_SIDE) {
			sample *= 2;
		}
		// Fresh options, so inJustDecodeBounds is off and the pixels are really decoded.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * The picture at the path, or null when there is none.
	 */
	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}

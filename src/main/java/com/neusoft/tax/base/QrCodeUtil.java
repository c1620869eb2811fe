/*
 * Renders a string as a QR code bitmap of the requested size using ZXing. Dark modules are tinted
 * with a gradient derived from dyncolor, and light ones are filled with bgcolor. Returns null when
 * encoding fails.
 */
package com.neusoft.tax.base;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

public final class QrCodeUtil {

	public static  Bitmap createQrCodeBitmap(String url, int width, int height, int dyncolor,
			int bgcolor) {
		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		BitMatrix matrix = null;
		MultiFormatWriter writer = new MultiFormatWriter();
		HashMap<EncodeHintType, String> hsts = new HashMap<EncodeHintType, String>();
		hsts.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		try {
			matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height,
					hsts);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (matrix != null) {
			// 二维矩阵转为一维像素数组,也就是一直横着排了
			int[] pixels = new int[width * height];
			// Red grows from 0 at the left edge toward R, green from 0 at the top toward G, and
			// blue stays at B. For dyncolor 0xFF8040, a dark module at x = width/2, y = 0 becomes
			// 0xFF7F0040.
			int R = (dyncolor & 0x00ff0000) >> 16, G = (dyncolor & 0x0000ff00) >> 8, B = (dyncolor & 0x000000ff);
			int r, g, b;

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
							r = ((R * x) / width) << 16;// 根据x、y计算新颜色
							g = ((G * y) / height) << 8;
							b = B;
							pixels[y * width + x] = (r + g + b) | 0xff000000;
					} else {
						// bgcolor is written as given, so it must carry its own alpha.
						pixels[y * width + x] = bgcolor;
					}
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(pixels, width, height,
					Bitmap.Config.ARGB_8888);
			return bitmap;
		} else {
			return null;
		}
	}
}

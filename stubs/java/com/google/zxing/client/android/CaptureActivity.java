/* Stand-in for the ZXing Barcode Scanner's CaptureActivity (a camera screen): it reads the QR code of a picture
   the user picks instead of the camera's, with zxing core, and hands the text on by the "checkType" extra. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CaptureActivity extends Activity {

	private static final int PICK_PICTURE = 1;

	private TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		messageView = new TextView(this);
		messageView.setText("请选择一张含二维码的图片");
		messageView.setTextSize(18);
		Button pickButton = new Button(this);
		pickButton.setText("选择图片");
		pickButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				startActivityForResult(pick, PICK_PICTURE);
			}
		});
		layout.addView(messageView);
		layout.addView(pickButton);
		setContentView(layout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		// Unlike ZXing's CaptureActivity, which returns the scanned text to its caller in the
		// SCAN_RESULT extra, this stub starts an app screen chosen by checkType and passes the
		// text as "result". A missing or unknown checkType goes to Fapiaofangwei2Activity.
		String text = decode(data);
		if (text == null) {
			messageView.setText("未能识别图片中的二维码，请重新选择");
			return;
		}
		Intent intent = new Intent();
		String checkType = getIntent().getStringExtra("checkType");
		if ("dzpz".equals(checkType)) {
			intent.setClassName(this, "com.neusoft.tax.DianzipingzhengChaxunActivity");
		} else if ("gszm".equals(checkType)) {
			intent.setClassName(this, "com.neusoft.tax.GszmloginActivity");
		} else if ("3".equals(checkType)) {
			intent.setClassName(this, "com.neusoft.tax.Fapiaofangwei3Activity");
		} else {
			intent.setClassName(this, "com.neusoft.tax.Fapiaofangwei2Activity");
		}
		intent.putExtra("result", text);
		startActivity(intent);
		finish();
	}

	/** The text of the picture's QR code, or null when it has none. */
	private String decode(Intent data) {
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			Bitmap bitmap;
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			if (bitmap == null) {
				return null;
			}
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int[] pixels = new int[width * height];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
			// Only QR codes are read here, while ZXing's scanner also reads other barcode formats
			// unless it is limited to some.
			return new QRCodeReader().decode(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints)
					.getText();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

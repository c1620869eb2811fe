/*
 * Builds the toast's whole view in code and shows it centred for the given duration: a vertical,
 * centred layout on a translucent black (0xCC alpha) background, holding the icon with 20 pixels
 * below it and then the text in opaque white.
 */
package com.rennolio.itaxer.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with an icon (success, error) above its text, in the middle of the screen.
 */
public class ImageToastUtil {

	public static void show(Context context, String text, int drawableId, int duration) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(30, 20, 30, 20);
		layout.setBackgroundColor(0xCC000000);
		ImageView icon = new ImageView(context);
		icon.setPadding(0, 0, 0, 20);
		icon.setImageResource(drawableId);
		layout.addView(icon);
		TextView textView = new TextView(context);
		textView.setTextColor(0xFFFFFFFF);
		textView.setText(text);
		layout.addView(textView);

		// A toast made with its constructor has no view of its own, so setView must come before
		// show, or show fails.
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
}

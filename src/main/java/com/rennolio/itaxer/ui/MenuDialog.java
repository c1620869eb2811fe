package com.rennolio.itaxer.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A menu shown as a dialog that closes when the user touches outside it.
 */
public class MenuDialog {

	Dialog dialog;

	public MenuDialog(Context context, View content) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(content);
		// Without this flag the window gets no event for touches outside it, so an outside touch
		// could not close the menu.
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		content.setOnTouchListener(new OutsideTouchListener(this));
	}

	public void show() {
		dialog.show();
	}
}

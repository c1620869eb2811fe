/*
 * Lets a SimpleAdapter in MenuOneTab4_1_ListFragment show Bitmap values in ImageView cells;
 * returning false for any other view and data pair leaves that binding to the adapter's default
 * handling.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

class BitmapViewBinder implements SimpleAdapter.ViewBinder {
	final MenuOneTab4_1_ListFragment fragment;

	BitmapViewBinder(MenuOneTab4_1_ListFragment p) {
		this.fragment = p;
	}

	@Override
	public boolean setViewValue(View view, Object data,
			String textrepresen) {
		boolean flag;

		if ((view instanceof ImageView) & (data instanceof Bitmap)) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			flag = true;
		} else {
			flag = false;
		}

		return flag;
	}
}

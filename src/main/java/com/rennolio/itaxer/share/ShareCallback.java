package com.rennolio.itaxer.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Receives the texts chosen on the share-select page and adds each to the edit page's strip of chosen items
 * (contentLayout, a row inside a horizontal scroller).
 */
class ShareCallback {

	View contentLayout;

	void onSelected(ArrayList<String> selected) {
		// New texts are appended after the existing items. Earlier ones are not cleared, so
		// repeated calls add duplicates.
		LinearLayout strip = (LinearLayout) contentLayout;
		for (String text : selected) {
			TextView item = new TextView(strip.getContext());
			item.setText(text);
			strip.addView(item);
		}
	}
}

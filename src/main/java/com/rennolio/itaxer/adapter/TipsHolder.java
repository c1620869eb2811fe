/*
 * Keeps the text and divider views of one tips row as that view's tag.
 */
package com.rennolio.itaxer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TipsHolder {
	TextView text;
	ImageView divider;
	final TipsAdapter owner;

	TipsHolder(TipsAdapter owner) {
		this.owner = owner;
	}
}

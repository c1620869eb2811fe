/*
 * Holds the child views of one echat row; the back bar, back link and input tip are filled only
 * for expanded items, and the answer list only for flag "4" items.
 */
package com.rennolio.itaxer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class EchatViewHolder{
    public TextView timeView;
    public ImageView iconView;
	public TextView contentView;
    public ImageView imageView;
    public boolean isLeft = true;
    public boolean isPlaying = false;
    public LinearLayout answerBackBar;
    public TextView answerBackView;
    public TextView inputTipView;
    public LinearLayout answerListView;						// 答案列表

    final EchatMessageAdapter adapter;

    EchatViewHolder(EchatMessageAdapter adapter) {
		this.adapter = adapter;
	}
}

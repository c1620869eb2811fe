/*
 * Holds the child views of one chat row, whether it was inflated as a left bubble, and a back
 * reference to its adapter.
 */
package com.rennolio.itaxer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder{
    public TextView timeView;
    public ImageView iconView;
	public TextView contentView;
    public ImageView imageView;
    public boolean isLeft = true;
    public boolean isPlaying = false;

    final ChatMessageAdapter adapter;

    ChatViewHolder(ChatMessageAdapter adapter) {
		this.adapter = adapter;
	}
}

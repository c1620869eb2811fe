/*
 * Opens ShowWebImageActivity for an image message, passing the message's value, the same string
 * the adapter loads as the image URL, as the "image" extra. The message is looked up at click time
 * from the adapter's current list.
 */
package com.rennolio.itaxer.adapter;

import android.content.Intent;
import android.view.View;

import com.rennolio.itaxer.activity.ShowWebImageActivity;

class ChatImageClickListener implements View.OnClickListener {
    private final int position;

    ChatImageClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ChatMessageAdapter adapter;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                ShowWebImageActivity.class);
        intent.putExtra("image", adapter.messages.get(position).getValue());
        adapter.context.startActivity(intent);
    }
}

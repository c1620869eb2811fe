/*
 * Opens ShowWebImageActivity for an image item, passing its subtitle, the string the adapter loads
 * as the image URL, as the "image" extra; the item is looked up at click time.
 */
package com.rennolio.itaxer.adapter;

import android.content.Intent;
import android.view.View;

import com.rennolio.itaxer.activity.ShowWebImageActivity;

class EchatImageClickListener implements View.OnClickListener {
    private final int position;

    EchatImageClickListener(EchatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final EchatMessageAdapter adapter;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                ShowWebImageActivity.class);
        intent.putExtra("image", adapter.items.get(position).getSubtitle());
        adapter.context.startActivity(intent);
    }
}

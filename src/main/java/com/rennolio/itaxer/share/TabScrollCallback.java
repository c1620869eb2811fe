/*
 * Scrolls the horizontal strip that holds the share callback's content layout so the tab at a
 * fixed position sits at its left edge.
 */
package com.rennolio.itaxer.share;

import android.os.Handler;
import android.os.Message;
import android.widget.HorizontalScrollView;

class TabScrollCallback implements Handler.Callback {
    private final int position, itemWidth, spacing;
    final ShareCallback shareCallback;

    TabScrollCallback(ShareCallback shareCallback, int position, int itemWidth, int spacing) {
        this.shareCallback = shareCallback;
        this.position = position;
        this.itemWidth = itemWidth;
        this.spacing = spacing;
    }

    @Override
    public boolean handleMessage(Message msg) {
        HorizontalScrollView parent = (HorizontalScrollView) shareCallback.contentLayout.getParent();
        // Each tab spans itemWidth plus spacing, so position 2 with width 100 and spacing 10
        // scrolls to x 220. The parent must be a HorizontalScrollView.
        parent.scrollTo(position * (itemWidth + spacing), 0);
        return false;
    }
}

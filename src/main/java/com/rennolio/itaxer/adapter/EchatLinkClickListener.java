/*
 * Reports a click on one answer link as a "link" action, giving the row position as group and the
 * link's index in that row's sub-item list as item.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;

class EchatLinkClickListener implements View.OnClickListener {
    private final int position;
    private final int answerIndex;

    EchatLinkClickListener(EchatMessageAdapter adapter, int position, int answerIndex) {
        this.adapter = adapter;
        this.position = position;
        this.answerIndex = answerIndex;
    }

    final EchatMessageAdapter adapter;

    @Override
    public void onClick(View v) {
    	adapter.listener.onItemAction(v, "link", position, answerIndex);
    }
}

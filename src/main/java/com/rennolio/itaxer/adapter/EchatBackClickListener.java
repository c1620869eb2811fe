/*
 * Reports a click on the back-to-menu link as a "back" action, with group and item 0, to the
 * adapter's main listener.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;

class EchatBackClickListener implements View.OnClickListener {

    EchatBackClickListener(EchatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    final EchatMessageAdapter adapter;

    @Override
    public void onClick(View v) {
    	adapter.listener.onItemAction(v, "back", 0, 0);
    }
}

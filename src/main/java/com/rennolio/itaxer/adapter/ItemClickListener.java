/*
 * Click handler that reports a "click" action with index 0 for its fixed row position to the
 * AccountAdapter's listener, which must be set.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
        final AccountAdapter adapter;
        private final int position;

        ItemClickListener(AccountAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onItemAction(v, "click", position, 0);
        }
    }

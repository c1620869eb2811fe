/*
 * Click handler bound to one row position; it reports a "delete" action with index 0 to the
 * AccountAdapter's listener, and does nothing when that listener is null.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
        private final int position;
        final AccountAdapter adapter;

        DeleteClickListener(AccountAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                adapter.listener.onItemAction(v, "delete", position, 0);
            }
        }
    }

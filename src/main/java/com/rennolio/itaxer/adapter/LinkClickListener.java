/*
 * Click handler for one linked article in a recommendation row; it reports "link" with the row
 * position and the link's index to ArticleAdapter's listener.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;

class LinkClickListener implements View.OnClickListener {
        private final int position;
        final ArticleAdapter adapter;
        private final int index;

        LinkClickListener(ArticleAdapter adapter, final int position, final int i) {
            this.adapter = adapter;
            this.position = position;
            index = i;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onItemAction(v, "link", position, index);
        }
    }

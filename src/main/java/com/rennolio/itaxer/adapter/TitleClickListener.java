/*
 * Click handler bound to a recommendation row position; it reports a "title" action with index 0
 * to ArticleAdapter's listener.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
        private final int position;
        final ArticleAdapter adapter;

        TitleClickListener(ArticleAdapter adapter, final int i) {
            this.adapter = adapter;
            position = i;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onItemAction(v, "title", position, 0);
        }
    }

/*
 * Caches one row's views for ArticleAdapter: article rows fill title, content, loveCount and
 * image, while recommendation rows fill title, datetime, image and linkContainer.
 */
package com.rennolio.itaxer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ArticleHolder {
        public TextView title;
        public TextView loveCount;
        public TextView datetime;
        public TextView content;
        public ImageView image;
        public LinearLayout linkContainer;
        public RelativeLayout titleLayout;
        final ArticleAdapter owner;

        ArticleHolder(ArticleAdapter owner) {
            this.owner = owner;
        }
    }

/*
 * Plain field holder for a list row's title, name, update time, unread count, icon, divider and
 * delete area, with no logic of its own.
 */
package com.rennolio.itaxer.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
        TextView title;
        TextView name;
        TextView updateTime;
        TextView unreadCount;
        ImageView icon;
        ImageView divider;
        RelativeLayout deleteLayout;

    }

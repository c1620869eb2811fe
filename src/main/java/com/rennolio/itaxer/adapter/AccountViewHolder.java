/*
 * Caches one account row's child views so rebinding skips view lookups.
 */
package com.rennolio.itaxer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AccountViewHolder {
    TextView titleView;
    TextView catalogView;
    ImageView addButton;
    ImageView avatarView;
}

/*
 * List adapter for share entries that is fed pages of ShareItem lists through Handler messages and
 * exposes entries by position.
 */
package com.rennolio.itaxer.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;

import m.framework.ui.widget.pulltorefresh.PullToRefreshListAdapter;

class ShareItemAdapter extends PullToRefreshListAdapter implements Handler.Callback, PlatformActionListener {

    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public ShareItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A negative what closes the hosting Activity, so the adapter's context must be an
        // Activity.
        if (msg.what < 0) {
            ((Activity) getContext()).finish();
        } else {
            // A page index of zero or below replaces the list, and a positive index appends to it.
            if (pageIndex <= 0) {
                items.clear();
            }

            @SuppressWarnings("unchecked")
            ArrayList<ShareItem> newItems = (ArrayList<ShareItem>) msg.obj;
            items.addAll(newItems);
            notifyDataSetChanged();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    private int pageIndex;
    private ArrayList<ShareItem> items;
}

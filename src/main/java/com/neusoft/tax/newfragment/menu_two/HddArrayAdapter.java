/*
 * Array adapter for HDDMakeFragment whose item count is the fragment's periodNames length minus
 * one, so five period names give a count of four.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

class HddArrayAdapter extends ArrayAdapter<String> {

    final HDDMakeFragment fragment;

    HddArrayAdapter(HDDMakeFragment fragment, Context context, int i, String items[]) {
        super(context, i, items);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.periodNames.length - 1;
    }
}

/*
 * Spinner adapter that reports one fewer item than the fragment's firstList holds, so the trailing
 * entry never shows in the drop-down but can still be selected by index.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class TrimmedSpinnerAdapter extends ArrayAdapter<String> {
    final MenuTwoTab3_0QueryHandler parent;

    TrimmedSpinnerAdapter(MenuTwoTab3_0QueryHandler queryHandler, Context context, int simpleSpinnerItem, List<String> firstList) {
        super(context, simpleSpinnerItem, firstList);
        this.parent = queryHandler;
    }

    @Override
    public int getCount() {
        // 重写getCount()，把最后一项不显示
        int count = this.parent.fragment.firstList.size();
        return count - 1;
    }
}

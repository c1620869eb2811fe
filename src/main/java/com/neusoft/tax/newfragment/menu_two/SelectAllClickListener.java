/*
 * Toggles select-all on the order list. It flips the fragment's selectAll flag and the button
 * label, then applies the flag to every row with a positive amount in both the adapter's checked
 * states and the row objects. Finally it sets the total label.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.Button;

import java.math.BigDecimal;

class SelectAllClickListener implements android.view.View.OnClickListener {

    final MenuTwoTab3_1Fragment fragment;

    @Override
    public void onClick(View view) {
        if (fragment.selectAll == true) {
            fragment.selectAll = false;
            ((Button) view).setText("全选");
        } else {
            fragment.selectAll = true;
            ((Button) view).setText("取消");
        }
       
        BigDecimal total = new BigDecimal(0.0);

        for (int i = 0; i < fragment.orderItems.size(); i++) {
            //比较金额，以免受负纳税金额影响
        	if (new BigDecimal((String) fragment.adapter.items.get(i).getJe()).compareTo(new BigDecimal("0.0"))==1)
        	{
        		fragment.adapter.checkedStates.set(i, fragment.selectAll);
                fragment.adapter.items.get(i).setSelected(fragment.selectAll);
                total = total.add(new BigDecimal((String) fragment.adapter.items.get(i).getJe()));
        	}
            // notifyDataSetChanged runs on each pass of the loop rather than once after it.
            fragment.adapter.notifyDataSetChanged();
        }
        // When selecting, the label shows the sum of positive amounts, so 10.00 and 2.5 give
        // "12.50￥"; when clearing, it shows "0￥".
        if (fragment.selectAll == true)
        	fragment.sumText.setText((new StringBuilder(String.valueOf(String.valueOf(total)))).append("￥").toString());
        else
        	fragment.sumText.setText((new StringBuilder(String.valueOf(String.valueOf(0)))).append("￥").toString());
    }

    SelectAllClickListener(MenuTwoTab3_1Fragment fragment) {
        this.fragment = fragment;
    }
}

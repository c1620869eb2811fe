/*
 * Toggles a row's checkbox when a list item is tapped. For rows with a positive amount, it keeps
 * the adapter's checked-state list, the row's selected flag and the fragment's total label in
 * step. For other rows it shows a toast instead.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.neusoft.tax.newfragment.menu_two.adapter.RowViewHolder;
import com.neusoft.tax.newfragment.menu_two.model.ListRowData;

import java.math.BigDecimal;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MenuTwoTab3_1Fragment fragment;
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
           ListRowData row = (ListRowData) fragment.orderItems.get(position);
        
        RowViewHolder holder = (RowViewHolder) view.getTag();
        // The box is toggled before the amount test, and for a row that is not above zero the new
        // check state is not stored in the adapter or the row.
        holder.selectBox.toggle();
        
        if (new BigDecimal((String) fragment.adapter.items.get(position).getJe()).compareTo(new BigDecimal("0.0"))==1)
        {
        	 fragment.adapter.checkedStates.set(position, Boolean.valueOf(holder.selectBox.isChecked()));
               fragment.adapter.items.get(position).setSelected(holder.selectBox.isChecked());
               //统计所有选中的数值
               updateTotal();
        }
        else
        {
        	Toast.makeText(fragment.getActivity(), "金额为零无需缴纳!", Toast.LENGTH_SHORT).show();	
        }
       
        // Runs for both branches, so the list is redrawn from the adapter data after every tap.
        fragment.adapter.notifyDataSetChanged();
        
    }

    ItemClickListener(MenuTwoTab3_1Fragment fragment) {
        this.fragment = fragment;
    }
    
    //统计选中的数值
    private void updateTotal()
     {
          // Recomputes the sum over all rows instead of adjusting by the tapped amount; for
          // example, selected rows of 10.00 and 5.5 show "15.50￥".
          BigDecimal total = new BigDecimal(0.0);
          // The loop bound is orderItems.size() while values come from adapter.items, so the two
          // lists must have the same length.
          for (int i = 0; i < fragment.orderItems.size(); i++) {
               BigDecimal amount = new BigDecimal((String) fragment.adapter.items.get(i).getJe());
                 if (((Boolean)fragment.adapter.items.get(i).isSelected()).booleanValue() == true) {
                    total = total.add(amount);
               }
            }

          fragment.sumText.setText((new StringBuilder(String.valueOf(String.valueOf(total)))).append("￥").toString());
     }
}

/*
 * Handles the confirm button on the order list. It gathers the rows the adapter marks as selected
 * into new DetailItem objects stored in the fragment's optionItems, and sums their amounts. When
 * that sum is positive it opens DetailDialog2 with the list. Otherwise, or when nothing is
 * selected, a toast is shown instead.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.DetailItem;
import com.neusoft.tax.newfragment.menu_two.model.ListRowData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class ConfirmSelectionListener implements android.view.View.OnClickListener {

    final MenuTwoTab3_1Fragment fragment;

    ConfirmSelectionListener(MenuTwoTab3_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Boolean hasSelection =Boolean.valueOf(false);
        List<ListRowData> list = fragment.adapter.items;
        BigDecimal total = new BigDecimal(0.0D);
        // optionItems is rebuilt on every click, so an earlier selection never lingers, and
        // DetailDialog2 receives this same list object.
        fragment.optionItems = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (((ListRowData) list.get(i)).isSelected().booleanValue() == true) {
                hasSelection = true;
                String hddh = list.get(i).getHddh();
                String ssq = list.get(i).getSsq();
                String je = list.get(i).getJe();
                String xm = list.get(i).getXm();
                String sfzhm = list.get(i).getSfzhm();
                String jfzt = list.get(i).getJfzt();

                // The first constructor argument is always an empty string; the other values come
                // straight from the selected row.
                DetailItem rowData = new DetailItem("", ssq, je, hddh, sfzhm, xm, jfzt);
                fragment.optionItems.add(rowData);
                // Amounts are parsed from strings with BigDecimal, so "12.50" and "7.5" add
                // exactly to 20.00; a non-numeric amount throws out of onClick.
                total = total.add(new BigDecimal((String)(list.get(i).getJe())));
            }
        }

        if (hasSelection == true) {
          // compareTo returning 1 means strictly above zero, so a total of zero or below, for
          // example when every selected amount is zero, only shows a toast.
          if (total.compareTo(new BigDecimal("0.0"))==1)
          {
        	  fragment.loadingDialog = new DetailDialog2(fragment, fragment.getActivity(), R.style.MyDialog, fragment.optionItems);
              fragment.loadingDialog.show();
          }
          else
          {
        	  Toast.makeText(fragment.getActivity(), "金额为零无需缴纳!", Toast.LENGTH_SHORT).show();	
          }
        } else {
            Toast.makeText(fragment.getActivity(), "请至少选择一条核定信息!", Toast.LENGTH_SHORT).show();
        }

        return;
    }
}

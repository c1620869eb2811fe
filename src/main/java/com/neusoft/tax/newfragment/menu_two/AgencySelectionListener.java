/*
 * Rebuilds the second spinner each time the first spinner's selection changes. It collects the
 * date of every record in the fragment's taxItems whose code equals the chosen entry, keeping list
 * order, and binds them through a new adapter. It replaces the fragment's secondList and
 * secondAdapter. The Tab3_0 query handler also fills and binds those fields first.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.neusoft.tax.R;

import java.util.ArrayList;

class AgencySelectionListener implements AdapterView.OnItemSelectedListener {
    final MenuTwoTab3_0Fragment fragment;

    AgencySelectionListener(MenuTwoTab3_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selected = (String) this.fragment.firstSpinner.getItemAtPosition(position);

        // 为备选日期赋值
        this.fragment.secondList = new ArrayList<>();

        // Several records sharing one code each add their date, and duplicate dates are kept.
        for (int j = 0; j < this.fragment.taxItems.size(); j++) {
            if (this.fragment.taxItems.get(j).getCode().equals(selected)) {
                this.fragment.secondList.add(this.fragment.taxItems.get(j).getDate());
            }
        }

        this.fragment.secondAdapter = new ArrayAdapter<>(this.fragment.getActivity().getBaseContext(), R.layout.spinnew_text_top_new,
                this.fragment.secondList);

        this.fragment.secondAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);
        this.fragment.secondSpinner.setAdapter(this.fragment.secondAdapter);
        this.fragment.secondSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

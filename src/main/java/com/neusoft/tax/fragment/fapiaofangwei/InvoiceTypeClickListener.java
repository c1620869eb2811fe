/*
 * Routes the top-level invoice menu by label: electronic opens FapiaofangweiTab1_0Fragment and
 * paper opens FapiaofangweiTab2_0Fragment, each replacing the contents of Tab1Content. Labels are
 * compared with equals against the strings set in FapiaofangweiTab0_0Fragment, so any other text
 * is ignored.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

/**
 * @projectName tax
 * @packageName com.neusoft.tax.fragment.fapiaofangwei
 */
class InvoiceTypeClickListener implements AdapterView.OnItemClickListener {
    final FapiaofangweiTab0_0Fragment fragment;

    InvoiceTypeClickListener(FapiaofangweiTab0_0Fragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String item = (String) parent.getItemAtPosition(position);

        if ("电子发票".equals(item)) {

            FragmentManager fmgr = this.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fmgr.beginTransaction();
            FapiaofangweiTab1_0Fragment fapiaofangwei1Fragment = new FapiaofangweiTab1_0Fragment();
            transaction.replace(R.id.Tab1Content, fapiaofangwei1Fragment);
            // Recording this replacement lets Back restore the top-level menu; the listeners for
            // the deeper screens do not record their replacements this way.
            transaction.addToBackStack(null);
            transaction.commit();

        } else if ("纸质发票".equals(item)) {

            FragmentManager fmgr = this.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fmgr.beginTransaction();
            FapiaofangweiTab2_0Fragment fapiaofangwei2Fragment = new FapiaofangweiTab2_0Fragment();
            transaction.replace(R.id.Tab1Content, fapiaofangwei2Fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}

/*
 * Routes the three paper-invoice query options by label. Query code opens
 * FapiaofangweiTab2_1Fragment and code and number opens FapiaofangweiTab2_2Fragment, both
 * replacing Tab1Content, while QR code starts CaptureActivity. Text that matches none of the three
 * does nothing.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.google.zxing.client.android.CaptureActivity;
import com.neusoft.tax.R;

/**
 * @projectName tax
 * @packageName com.neusoft.tax.fragment.fapiaofangwei
 */
class QueryTypeClickListener implements AdapterView.OnItemClickListener {
    final FapiaofangweiTab2_0Fragment fragment;

    QueryTypeClickListener(FapiaofangweiTab2_0Fragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        String item = (String) parent.getItemAtPosition(position);
        if ("发票查询码查询".equals(item)) {

            FragmentManager fmgr = this.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fmgr.beginTransaction();
            FapiaofangweiTab2_1Fragment fapiaofangwei1Fragment = new FapiaofangweiTab2_1Fragment();
            transaction.replace(R.id.Tab1Content, fapiaofangwei1Fragment);
            // Not added to the back stack, unlike the menu step before it.
            transaction.commit();

        } else if ("发票代码及号码查询".equals(item)) {

            FragmentManager fmgr = this.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fmgr.beginTransaction();
            FapiaofangweiTab2_2Fragment fapiaofangwei2Fragment = new FapiaofangweiTab2_2Fragment();
            transaction.replace(R.id.Tab1Content, fapiaofangwei2Fragment);
            transaction.commit();

        } else if ("发票二维码查询".equals(item)) {
            Intent intent = new Intent(this.fragment.getActivity(), CaptureActivity.class);
            // Passes checkType 3 to the scanner, where the query-code form sends 2 to its result
            // activity; the receiving activity reads the value.
            intent.putExtra("checkType", "3");
            this.fragment.getActivity().startActivity(intent);
        }
    }
}

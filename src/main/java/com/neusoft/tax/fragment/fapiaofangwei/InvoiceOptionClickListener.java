/*
 * Acts on the two electronic-invoice options by their label text. Opening saved invoices replaces
 * Tab1Content with the list fragment, and scanning starts the zxing CaptureActivity. Any other
 * label does nothing.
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
class InvoiceOptionClickListener implements AdapterView.OnItemClickListener {
    final FapiaofangweiTab1_0Fragment fragment;

    InvoiceOptionClickListener(FapiaofangweiTab1_0Fragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String item = (String) parent.getItemAtPosition(position);
        if ("打开电子发票".equals(item)) {

            FragmentManager fmgr = this.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fmgr.beginTransaction();
            FapiaofangweiTab1_1Fragment fapiaofangwei1Fragment = new FapiaofangweiTab1_1Fragment();
            // Not added to the back stack, so Back does not undo this replacement itself.
            transaction.replace(R.id.Tab1Content, fapiaofangwei1Fragment);
            transaction.commit();

        } else if ("扫描电子发票".equals(item)) {
            // Unlike the paper-invoice QR query, this intent sets no checkType extra.
            Intent intent = new Intent(this.fragment.getActivity(), CaptureActivity.class);
            this.fragment.getActivity().startActivity(intent);
        }
    }
}

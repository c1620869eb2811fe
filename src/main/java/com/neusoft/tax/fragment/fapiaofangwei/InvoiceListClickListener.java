/*
 * Opens the QR view for a tapped saved invoice. The clicked InvoiceQuery's number goes into a
 * Bundle under qrcode, which FapiaofangweiTab1_2Fragment reads, and that fragment replaces the
 * contents of Tab1Content.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

/**
 * @projectName tax
 * @packageName com.neusoft.tax.fragment.fapiaofangwei
 */
class InvoiceListClickListener implements AdapterView.OnItemClickListener {
    final FapiaofangweiTab1_1Fragment fragment;

    InvoiceListClickListener(FapiaofangweiTab1_1Fragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        InvoiceQuery invoiceQuery = (InvoiceQuery) parent.getItemAtPosition(position);
        Bundle b = new Bundle();
        b.putString("qrcode", invoiceQuery.getNumber());

        FragmentManager fmgr = this.fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fmgr.beginTransaction();
        FapiaofangweiTab1_2Fragment fapiaofangwei1_2Fragment = new FapiaofangweiTab1_2Fragment();
        fapiaofangwei1_2Fragment.setArguments(b);
        // No addToBackStack here, so Back does not undo this transaction.
        transaction.replace(R.id.Tab1Content, fapiaofangwei1_2Fragment);
        transaction.commit();
    }
}

/*
 * Starts Fapiaofangwei2Activity with the string given at construction, under the extra key result.
 * FapiaofangweiTab1_2Fragment supplies the same contents it rendered as a QR code.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.Fapiaofangwei2Activity;

/**
 * @projectName tax
 * @packageName com.neusoft.tax.fragment.fapiaofangwei
 */
class ShowQrClickListener implements View.OnClickListener {
    final FapiaofangweiTab1_2Fragment fragment;
    private final String result;

    ShowQrClickListener(FapiaofangweiTab1_2Fragment fragment, String result) {
        this.fragment = fragment;
        // Captured once, so the activity receives the value from when the view was built.
        this.result = result;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(), Fapiaofangwei2Activity.class);
        intent.putExtra("result", this.result);
        this.fragment.getActivity().startActivity(intent);

    }
}

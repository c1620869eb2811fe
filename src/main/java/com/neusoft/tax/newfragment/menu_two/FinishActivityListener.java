/*
 * Dialog button handler that closes the hosting activity, reached through the click listener that
 * built the dialog; the cast requires that fragment to live in a MenuTwoActivity.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.DialogInterface;

import com.neusoft.tax.MenuTwoActivity;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final PaymentSuccessClickListener parent;

    FinishActivityListener(PaymentSuccessClickListener paymentSuccessClickListener) {
        parent = paymentSuccessClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MenuTwoActivity) this.parent.fragment.getActivity()).finish();
    }
}

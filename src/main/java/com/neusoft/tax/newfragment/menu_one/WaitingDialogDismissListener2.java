/*
 * Click listener that dismisses the WaitingDialog3 it was built with; WaitingDialog3 attaches it
 * to its confirm button.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

class WaitingDialogDismissListener2 implements View.OnClickListener {
    final WaitingDialog3 dialog;

    WaitingDialogDismissListener2(WaitingDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}

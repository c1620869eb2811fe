/*
 * Click handler that shows an alert with a fixed message and amount. Its confirm button runs
 * FinishActivityListener, which reaches this object's fragment field to close the activity.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.AlertDialog;
import android.view.View;

class PaymentSuccessClickListener implements View.OnClickListener {

    final MenuTwoTab1_3Fragment fragment;

    PaymentSuccessClickListener(MenuTwoTab1_3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this.fragment.getActivity()).setTitle("提示").setMessage("缴款已成功，缴款金额为：13652.02")
                .setPositiveButton("确定", new FinishActivityListener(this)).create().show();
    }
}

/*
 * Confirm button of RegisterSuccessDialog: it starts NewMainActivity from the dialog's context,
 * then dismisses the dialog and finishes the host MenuOneActivity.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.NewMainActivity;

class RegisterSuccessGoMainListener implements View.OnClickListener {

    // region 字段

    final RegisterSuccessDialog dialog;

    // endregion

    // region 构造函数

    RegisterSuccessGoMainListener(RegisterSuccessDialog dialog){
        this.dialog = dialog;
    }

    // endregion

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.dialog.context, NewMainActivity.class);
        this.dialog.context.startActivity(intent);
        // Dismissing before finish() keeps the dialog from outliving the activity window it is
        // attached to.
        this.dialog.dismiss();
        ((MenuOneActivity)this.dialog.context).finish();
    }
}

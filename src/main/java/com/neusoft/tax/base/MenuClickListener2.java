/*
 * Opens MenuOneActivity from the login dialog's context and then dismisses the dialog, so the menu
 * replaces the login prompt.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.neusoft.tax.MenuOneActivity;

class MenuClickListener2 implements View.OnClickListener {
    final LoginDialog dialog;

    MenuClickListener2(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The cast requires the dialog to hold an Activity context.
        intent.setClass((Activity) dialog.context, MenuOneActivity.class);
        dialog.context.startActivity(intent);
        dialog.dismiss();
    }
}

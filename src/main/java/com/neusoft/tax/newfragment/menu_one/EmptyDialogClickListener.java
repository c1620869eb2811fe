/*
 * Dialog button listener whose click handler does nothing. The fragment reference it stores is not
 * read here.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final MenuOneTabalirename_0Fragment fragment;

    EmptyDialogClickListener(MenuOneTabalirename_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //点击对话框后的动作
    }
}

/*
 * Close button of RegisterSuccessDialog: it marks the application state as logged in, with the
 * dialog's message as the user name, then finishes the host activity.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.base.GlobalVar;

class RegisterSuccessCloseListener implements View.OnClickListener {

    // region 字段

    final RegisterSuccessDialog dialog;

    // endregion

    // region 构造函数

    RegisterSuccessCloseListener(RegisterSuccessDialog dialog){
        this.dialog = dialog;
    }

    // endregion

    @Override
    public void onClick(View view) {
        // If the application is not a GlobalVar the state update is skipped, but the activity
        // still finishes. The dialog's context must be a MenuOneActivity or the cast throws.
        if(((MenuOneActivity)this.dialog.context).getApplication() instanceof GlobalVar){
            GlobalVar appState = (GlobalVar)((MenuOneActivity)this.dialog.context).getApplication();
            appState.setLoggedIn(true);
            appState.setUserName(this.dialog.message);
        }

        ((MenuOneActivity)this.dialog.context).finish();
    }

}

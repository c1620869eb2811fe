package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

/**
 * Closes the waiting dialog from its close button.
 */
class WaitingDialogDismissListener implements View.OnClickListener {

    // region 字段

    final WaitingDialog2 dialog;

    // endregion

    // region 构造函数

    WaitingDialogDismissListener(WaitingDialog2 dialog){
        this.dialog = dialog;
    }

    // endregion

    // region 重写方法

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

    // endregion

}

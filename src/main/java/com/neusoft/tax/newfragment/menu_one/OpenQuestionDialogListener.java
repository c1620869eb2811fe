/*
 * Opens a new QuestionDialog2 over MenuOneTab3_ShiMingRenZheng on every click and keeps it in the
 * fragment's dialog2 field, replacing any earlier reference.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.R;

class OpenQuestionDialogListener implements View.OnClickListener {

    // region 字段

    final MenuOneTab3_ShiMingRenZheng fragment;

    // endregion

    // region 构造函数

    OpenQuestionDialogListener(MenuOneTab3_ShiMingRenZheng fragment) {
        this.fragment = fragment;
    }

    // endregion

    @Override
    public void onClick(View view) {
        this.fragment.dialog2 = new QuestionDialog2(this.fragment, this.fragment.getActivity(), R.style.MyDialog_tishi);
        this.fragment.dialog2.show();
    }
}

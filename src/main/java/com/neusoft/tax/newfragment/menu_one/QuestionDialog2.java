/*
 * Plain dialog that shows the zc_dialog_question layout in the theme it is given; the layout is
 * set in onCreate, which runs on the first show().
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.neusoft.tax.R;

class QuestionDialog2 extends Dialog {

    // region 字段

    final MenuOneTab3_ShiMingRenZheng fragment;

    // endregion

    // region 构造函数

    public QuestionDialog2(MenuOneTab3_ShiMingRenZheng fragment, Context context, int theme) {
        super(context, theme);
        this.fragment = fragment;
    }

    // endregion

    // region 重载方法

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.zc_dialog_question);
        // Cancelable, so the back key closes it; this class wires no buttons.
        this.setCancelable(true);
    }

    // endregion

}

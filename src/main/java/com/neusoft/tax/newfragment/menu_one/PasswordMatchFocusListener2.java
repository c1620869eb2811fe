/*
 * Warns when the two password fields of MenuOneTab3_reset1Fragment differ, checking only when the
 * watched field loses focus.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.base.AppUtils;

class PasswordMatchFocusListener2 implements View.OnFocusChangeListener {

    // region 字段

    final MenuOneTab3_reset1Fragment fragment;

    // endregion

    // region 构造函数

    PasswordMatchFocusListener2(MenuOneTab3_reset1Fragment fragment) {
        this.fragment = fragment;
    }

    // endregion

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // This only shows a message and blocks nothing. The compare is exact and case-sensitive,
        // so two empty fields pass, while "Ab1" against "ab1" fails.
        if(!hasFocus) {
            String password1 = this.fragment.editText1.getText().toString();
            String password2 = this.fragment.editText2.getText().toString();
            if(!password1.equals(password2)) {
                AppUtils.showMessage(this.fragment.context, "两次密码不一样");
            }
        }
    }

}

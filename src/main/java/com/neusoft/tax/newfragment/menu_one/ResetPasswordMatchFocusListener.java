/*
 * On focus loss, compares editText1 and editText2 of MenuOneTab3_resetFragment and warns if they
 * differ. ResetPasswordClickListener2 repeats this check on submit, so the warning alone blocks
 * nothing.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.base.AppUtils;

class ResetPasswordMatchFocusListener implements View.OnFocusChangeListener {
	final MenuOneTab3_resetFragment fragment;

	ResetPasswordMatchFocusListener(MenuOneTab3_resetFragment p) {
		this.fragment = p;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus
				&& !this.fragment.editText1
						.getText()
						.toString()
						.equals(this.fragment.editText2.getText()
								.toString())) {
			AppUtils.showMessage(this.fragment.context,
					"两次密码不一样");
		}
	}
}

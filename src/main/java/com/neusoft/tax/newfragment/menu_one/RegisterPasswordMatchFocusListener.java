/*
 * When a field of MenuOneTab1_0Fragment loses focus, compares editText5 with editText6 and shows a
 * mismatch message if they differ. It does nothing on focus gain, and two empty fields count as
 * matching.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.base.AppUtils;

class RegisterPasswordMatchFocusListener implements View.OnFocusChangeListener {
	final MenuOneTab1_0Fragment fragment;

	RegisterPasswordMatchFocusListener(MenuOneTab1_0Fragment p) {
		this.fragment = p;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus
				&& !this.fragment.editText5
						.getText().toString()
						.equals(this.fragment.editText6.getText().toString())) {
			AppUtils.showMessage(this.fragment.context,
					"两次密码不一样");
		}
	}
}

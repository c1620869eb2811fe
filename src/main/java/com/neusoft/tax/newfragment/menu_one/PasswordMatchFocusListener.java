/*
 * Shows a toast when the two password fields of a MenuOneTab3_1Fragment differ.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

import com.neusoft.tax.base.AppUtils;

/*密码和密码确认一致性的验证*/
class PasswordMatchFocusListener implements View.OnFocusChangeListener {
	// 拥有者
	final MenuOneTab3_1Fragment owner;

	PasswordMatchFocusListener(MenuOneTab3_1Fragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View newText, boolean b) {
		// 验证第二次密码是否一致
		if (!b) {
			// Acts only when the watched view loses focus (b is false). It only shows the toast
			// and neither blocks input nor clears fields. Two empty fields count as equal.
			if (!owner.editText1.getText().toString().equals(
					owner.editText2.getText().toString())) {
				AppUtils.showToast(owner.context, "两次密码不一样");
			}
		}
	}
}

/*
 * Hides the fragment's layout while the checkbox is checked and shows it again when it is
 * unchecked, so visibility always follows the checkbox state.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;
import android.widget.CompoundButton;

/**
 * <p>
 * 查询信息输入页面布局显示控制事件处理
 * </p>
 * 
 */
class VisibilityToggleListener implements  CompoundButton.OnCheckedChangeListener {

	final NashuifuwuTab2_1_0Fragment fragment;

	VisibilityToggleListener(NashuifuwuTab2_1_0Fragment fragment) {
		this.fragment = fragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// GONE also frees the layout's space, unlike INVISIBLE.
			this.fragment.layout.setVisibility(View.GONE);
		} else {
			this.fragment.layout.setVisibility(View.VISIBLE);
		}
	}
}

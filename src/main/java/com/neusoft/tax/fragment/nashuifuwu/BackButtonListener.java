/*
 * Handles a click by popping the top entry off the host activity's support fragment back stack,
 * which undoes the last added transaction.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

/**
 * <p>
 * 举报查询反馈信息返回按钮点击事件
 * </p>
 *
 */
class BackButtonListener implements View.OnClickListener{

	final NashuifuwuTab2_1_2Fragment fragment;

	BackButtonListener(NashuifuwuTab2_1_2Fragment fragment){
		this.fragment=fragment;
	}

	public void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager().popBackStack();
	}
}

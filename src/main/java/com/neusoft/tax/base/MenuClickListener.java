/*
 * Title-bar button handler that sends its activity to NewMainActivity through nextActivity,
 * passing true as the flag.
 */
package com.neusoft.tax.base;

import android.view.View;

import com.neusoft.tax.NewMainActivity;

// 标题栏菜单按钮：回到首页
class MenuClickListener implements View.OnClickListener {

	final BaseActivity activity;

	MenuClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nextActivity(NewMainActivity.class, true);
	}
}

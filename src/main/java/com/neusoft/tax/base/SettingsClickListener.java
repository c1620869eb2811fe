/*
 * Title-bar button handler that opens SettingActivity through its activity's nextActivity, passing
 * false as the flag where the home button passes true.
 */
package com.neusoft.tax.base;

import android.view.View;

import com.neusoft.tax.SettingActivity;

// 标题栏设置按钮：打开设置界面
class SettingsClickListener implements View.OnClickListener {

	final BaseActivity activity;

	SettingsClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nextActivity(SettingActivity.class, false);
	}
}

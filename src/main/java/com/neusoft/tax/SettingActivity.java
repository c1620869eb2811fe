/*
 * Settings screen with one tab. It loads a new SettingTab1_0Fragment into Tab1Content and holds
 * three public strings, a label, a key and a value, with getters and setters for any code holding
 * this activity. Tab styling follows the same pattern as the other tab screens: every indicator
 * gets the "up" colour, then the current tab gets the "down" colour.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.setting.SettingTab1_0Fragment;

public class SettingActivity extends BaseActivity {

	TabHost tabHost;
	
	

	public String getSettingLabel() {
		return settingLabel;
	}

	public void setSettingLabel(String settingLabel) {
		this.settingLabel = settingLabel;
	}

	public String getSettingKey() {
		return settingKey;
	}

	public void setSettingKey(String settingKey) {
		this.settingKey = settingKey;
	}

	public String getSettingValue() {
		return settingValue;
	}

	public void setSettingValue(String settingValue) {
		this.settingValue = settingValue;
	}

	/**
	 * These fields are public as well as having accessors, and they stay null until something sets
	 * them.
	 */
	public String settingLabel;
	
	public  String settingKey;
	
	public  String settingValue;
	
	
	@Override
	public void onBackPressed() {
		// This delegates straight to the default behaviour. The first fragment is not on the back
		// stack, so Back from it finishes the activity.
		super.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 顶端Tab页签-设置
		inflateContentView(R.layout.activity_setting);

		// Tab页签
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		TabSpec tabSpec1 = tabHost.newTabSpec("tab1").setIndicator("设置")
				.setContent(R.id.tab1);

		tabHost.addTab(tabSpec1);

		// 设置标签页的初始内容
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// A fresh fragment is created on every onCreate, with no back-stack entry.
		ft.replace(R.id.Tab1Content, new SettingTab1_0Fragment());
		ft.commit();

		// 标签页选中时事件监听器
		tabHost.setOnTabChangedListener(new SettingTabChangeListener(this));

		// 标签页样式初始化
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View v = tabHost.getTabWidget().getChildAt(i);
			v.setBackgroundColor(getResources().getColor(
					R.color.tabAll_up_color));

			TextView tv = (TextView) v.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));
			tv.setTextSize(18);
		}
		tabHost.getTabWidget()
				.getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));
	}

}

/*
 * Screen with one tab for tax applications. It starts with SheshuishenqingTab0_0Fragment in
 * Tab1Content, and that first fragment is never put on the back stack. The same container holds
 * any later pages, and onBackPressed inspects whichever fragment currently fills it.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.sheshuishenqing.SheshuishenqingJms4Fragment;
import com.neusoft.tax.fragment.sheshuishenqing.SheshuishenqingTab0_0Fragment;
import com.neusoft.tax.fragment.sheshuishenqing.tfy.SheshuishenqingTfy1Fragment;

public class SheshuishenqingActivity extends BaseActivity {

	TabHost tabHost;

	/**
	 * When a result page (SheshuishenqingJms4Fragment or SheshuishenqingTfy1Fragment) is shown,
	 * Back either finishes the activity or unwinds everything up to and including the back-stack
	 * entry named "first"; otherwise it pops one entry and finishes only when nothing could be
	 * popped.
	 */
	@Override
	public void onBackPressed() {

		// 按下手机的back键时
		if (getSupportFragmentManager()
				.findFragmentById(R.id.Tab1Content) instanceof SheshuishenqingJms4Fragment
				|| getSupportFragmentManager()
				.findFragmentById(R.id.Tab1Content) instanceof SheshuishenqingTfy1Fragment) {
			// No entries means the result page was never stacked on top of anything, so there is
			// nothing to unwind.
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				finish();
			} else {
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				// The removal is committed asynchronously and runs alongside the immediate pop
				// below. It is needed because the current fragment must leave the container even
				// if the pop does not cover it.
				ft.remove(getSupportFragmentManager().findFragmentById(
						R.id.Tab1Content));
				ft.commit();
				// POP_BACK_STACK_INCLUSIVE pops entries down to and including the most recent one
				// named "first". For a stack [first, a, b], all three are popped. If no entry has
				// that name, nothing is popped.
				getSupportFragmentManager().popBackStackImmediate("first",
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		} else {
			// popBackStackImmediate returns false when the stack is empty, which is what happens
			// on the first fragment, so Back there finishes the activity.
			if (!getSupportFragmentManager().popBackStackImmediate()) {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 顶端Tab页签-涉税申请
		inflateContentView(R.layout.activity_sheshuishenqing);

		// Tab页签
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		TabSpec tabSpec1 = tabHost.newTabSpec("tab1")
				.setIndicator("涉税申请").setContent(R.id.tab1);
				

		tabHost.addTab(tabSpec1);

		// 设置标签页的初始内容
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.Tab1Content, new SheshuishenqingTab0_0Fragment());
		ft.commit();

		// 标签页选中时事件监听器
		tabHost.setOnTabChangedListener(new SheshuishenqingTabChangeListener(
				this));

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

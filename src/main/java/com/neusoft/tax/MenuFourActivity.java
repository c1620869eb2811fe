/*
 * Shows MenuFourTab inside a single tab and paints the tab strip. Every indicator gets the up
 * colour and 18sp title text, then the selected one gets the down colour.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.newfragment.menu_four.MenuFourTab;

/**
 * 我有意见: single-tab host for MenuFourTab. Back pops fragments first and leaves the activity only
 * when the stack is empty.
 */
public class MenuFourActivity extends BaseActivity {
	TabHost tabHost;

	@Override
	public void onBackPressed() {
		// popBackStack only queues the pop, so the count read next still includes the entry being
		// popped; the activity closes only when the stack was already empty.
		getSupportFragmentManager().popBackStack();
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_menu);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab1")
				.setIndicator("我有意见").setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// This fragment is not added to the back stack, so Back never pops it.
		ft.replace(R.id.Tab1Content, new MenuFourTab());
		ft.commit();
		tabHost.setOnTabChangedListener(new MenuFourTabChangeListener(this));
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View indicatorView = tabHost.getTabWidget().getChildAt(i);
			indicatorView.setBackgroundColor(getResources().getColor(
					R.color.tabAll_up_color));
			TextView tv = (TextView) indicatorView.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));
			tv.setTextSize(18.0f);
		}
		// Runs after the loop so the selected tab's down colour overrides the up colour set there.
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));
	}
}

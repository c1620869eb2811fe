/*
 * Sets up a one-tab TabHost, fills its content area R.id.Tab1Content with the activity's single
 * Dtll_Fragment and paints the tab indicator. A JsonMessage created with the activity is shared
 * through getController(), and Back is routed through the fragment back stack before the activity
 * itself closes.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.shuiqifuwu.Dtll_Fragment;
import com.neusoft.tax.fragment.shuiqifuwu.JsonMessage;

/**
 * 大厅流量: the tax halls of a city in a single tab; the hall list fragment is kept so the city
 * picker can return to it.
 */
public class DatingliuliangActivity extends BaseActivity {

	TabHost tabHost;
	public Fragment dtllFragment = new Dtll_Fragment();
	private JsonMessage controller = new JsonMessage();

	public JsonMessage getController() {
		return controller;
	}

	@Override
	public void onBackPressed() {
		// popBackStack only queues the pop, so the count read next still includes that entry; the
		// activity closes only when the stack was already empty, e.g. with one entry Back pops it
		// and the activity stays.
		getSupportFragmentManager().popBackStack();
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_nashuifuwu_main);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("大厅流量").setContent(R.id.tab1));

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.Tab1Content, dtllFragment);
		ft.commit();

		tabHost.setOnTabChangedListener(new DatingliuliangTabListener(this));
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View v = tabHost.getTabWidget().getChildAt(i);
			v.setBackgroundColor(getResources().getColor(R.color.tabAll_up_color));
			TextView tv = (TextView) v.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));
			tv.setTextSize(18);
		}
		// Runs after the loop, which gives every indicator the up color, so that the current tab
		// ends with the down color.
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(getResources().getColor(R.color.tabAll_down_color));
	}
}

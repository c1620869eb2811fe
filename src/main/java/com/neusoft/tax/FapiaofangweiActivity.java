/*
 * Builds a one-tab TabHost from activity_menu, shows FapiaofangweiTab0_0Fragment as the root menu
 * in R.id.Tab1Content and colors the tab indicator; onBackPressed unwinds the fragment back stack
 * before the activity closes.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.fapiaofangwei.FapiaofangweiTab0_0Fragment;

/**
 * 发票真伪: one tab whose root menu (电子发票 / 纸质发票) opens the invoice screens in R.id.Tab1Content.
 */
public class FapiaofangweiActivity extends BaseActivity {
	TabHost tabHost;

	@Override
	public void onBackPressed() {
		// The menus are on the back stack: Back returns to them, and closes the screen from the root menu.
		getSupportFragmentManager().popBackStack();
		// popBackStack is asynchronous, so this count still includes the entry just queued for
		// popping: with two entries Back pops one, with none it finishes the activity.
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
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("发票真伪").setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The root menu is placed without addToBackStack, so it is never popped and the stack is
		// empty while it shows.
		ft.replace(R.id.Tab1Content, new FapiaofangweiTab0_0Fragment());
		ft.commit();
		tabHost.setOnTabChangedListener(new FapiaofangweiTabListener(this));
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View indicatorView = tabHost.getTabWidget().getChildAt(i);
			indicatorView.setBackgroundColor(getResources().getColor(R.color.tabAll_up_color));
			TextView tv = (TextView) indicatorView.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));
			tv.setTextSize(18.0f);
		}
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(getResources().getColor(R.color.tabAll_down_color));
	}
}

/*
 * Builds a one-tab TabHost from activity_menu, puts a Gszmlogin1_0Fragment into R.id.Tab1Content
 * and styles the tab indicator.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.newfragment.gszmlogin.Gszmlogin1_0Fragment;

/**
 * 个税证明打印登录: one tab whose fragment logs in with the scanned code (extra "result").
 */
public class GszmloginActivity extends BaseActivity {
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_menu);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("个税证明打印登录").setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Committed without addToBackStack, and Back is not overridden here, so Back ends the
		// screen rather than removing the fragment.
		ft.replace(R.id.Tab1Content, new Gszmlogin1_0Fragment());
		ft.commit();
		tabHost.setOnTabChangedListener(new GszmloginTabListener(this));
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View indicatorView = tabHost.getTabWidget().getChildAt(i);
			indicatorView.setBackgroundColor(getResources().getColor(R.color.tabAll_up_color));
			TextView tv = (TextView) indicatorView.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));
			// The indicator title is 18 scaled pixels, following the font size setting.
			tv.setTextSize(18.0f);
		}
		// Runs last so the current tab, also painted by the loop, ends with the down color.
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(getResources().getColor(R.color.tabAll_down_color));
	}
}

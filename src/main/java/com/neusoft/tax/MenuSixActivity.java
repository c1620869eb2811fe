/*
 * Shows one tab labelled 我的下载 backed by a MenuSixTab fragment. It styles the tab strip on creation
 * and lets back presses unwind fragments before leaving.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.newfragment.menu_six.MenuSixTab;

public class MenuSixActivity extends BaseActivity {
	TabHost tabHost;

	@Override
	public void onBackPressed() {
		// The pop is queued, so the count read next still includes the entry being popped. With
		// one entry the activity stays, and only an already-empty stack lets it close.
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
				.setIndicator("我的下载").setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		MenuSixTab menu0 = new MenuSixTab();
		ft.replace(R.id.Tab1Content, menu0);
		ft.commit();
        tabHost.setOnTabChangedListener(new MenuSixTabChangeListener(this));
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View indicatorView = tabHost.getTabWidget().getChildAt(i);
			indicatorView.setBackgroundColor(getResources().getColor(
					R.color.tabAll_up_color));

			final TextView tv = (TextView) tabHost.getTabWidget()
					.getChildAt(i)
					.findViewById(android.R.id.title); 
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));  
			tv.setTextSize(18.0f);  

		}
		// This is coloured last, so the current tab's down colour replaces the up colour each
		// indicator got in the loop.
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));

	}
}

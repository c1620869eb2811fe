/*
 * Shows one tab whose title starts as 我要查询 over a MenuThreeTab fragment, and renames that tab
 * through TitleCallback.updateTitle. Before building the UI, onCreate initialises UrlConfig with
 * this activity and sets the application's domain to UrlConfig.itaxUrl. Back presses unwind
 * fragments and restore the starting title when the root fragment comes back.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.shuiqifuwu.TitleCallback;
import com.neusoft.tax.fragment.shuiqifuwu.UrlConfig;
import com.neusoft.tax.newfragment.menu_three.MenuThreeTab;
import com.rennolio.itaxer.EtaxApplication;

public class MenuThreeActivity extends BaseActivity implements TitleCallback {
	TabHost tabHost;

	@Override
	public void onBackPressed() {
		// The pop is queued, so the counts checked below are the ones before it. A count of 0
		// means nothing was stacked, so the activity closes. A count of 1 means this pop empties
		// the stack and returns to the root fragment, so the root title is put back.
		getSupportFragmentManager().popBackStack();
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			super.onBackPressed();
		}else if(getSupportFragmentManager().getBackStackEntryCount() == 1){
			updateTitle("我要查询");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UrlConfig.init(this);
		((EtaxApplication) getApplication()).setDomain(UrlConfig.itaxUrl);
		inflateContentView(R.layout.activity_menu);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("我要查询").setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		MenuThreeTab menu0 = new MenuThreeTab();
		ft.replace(R.id.Tab1Content, menu0);
		ft.commit();
        tabHost.setOnTabChangedListener(new MenuThreeTabChangeListener(this));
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
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));

	}

	/**
	 * Only tab 0 is renamed, since it is the only tab onCreate adds. Calls must come after
	 * onCreate has assigned tabHost and added that tab.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void updateTitle(String title) {
		// 从TabHost中获取Tab按钮.
		final TextView tv = (TextView) tabHost.getTabWidget()
				.getChildAt(0)
				.findViewById(android.R.id.title);
		tv.setText(title);

	}
}

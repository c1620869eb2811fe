/*
 * Shows a single tab whose content area Tab1Content holds MenuThreeTab5_0Fragment, and keeps a
 * ThreeMenuData that the result-list fragments reach by casting getActivity() to this class and
 * calling getTabData. onCreate sets up the TabHost before adding the tab, puts the fragment in
 * place, installs TabChangeListener and then colours the tab indicators. onBackPressed first
 * removes whatever fragment sits in Tab1Content, then pops the back stack, and finishes the
 * activity when there was nothing to pop.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.newfragment.menu_three.model.ThreeMenuData;

public class MenuThree5_0Activity extends BaseActivity  {

	TabHost tabHost;
	
	/**
	 * Shared result holder: MenuThreeTab5_1_1Fragment reads getGroups, MenuThreeTab5_2_1Fragment
	 * getSubItems and MenuThreeTab5_3_1Fragment getEntries from this one instance.
	 */
	public ThreeMenuData tabData = new ThreeMenuData();
	
	public ThreeMenuData getTabData() {
		return tabData;
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.remove(
				this.getSupportFragmentManager().findFragmentById(
						R.id.Tab1Content));
		ft.commit();

		// popBackStackImmediate returns false when the back stack is empty, so the activity
		// finishes only then.
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			this.finish();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateContentView(R.layout.activity_menuthree);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// The TabHost is looked up by id rather than supplied by a TabActivity, so setup() must
		// run before addTab.
		tabHost.setup();

		TabSpec spec1 = tabHost.newTabSpec("tab1");
		spec1.setIndicator("进度结果");// 设置标签
		spec1.setContent(R.id.tab1);
		tabHost.addTab(spec1);// 把设置好的标签分类添加到TabHost对象中去

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.Tab1Content, new MenuThreeTab5_0Fragment());
		ft.commit();

		tabHost.setOnTabChangedListener(new TabChangeListener(this));

		// Every indicator is first styled as unselected; the statement after the loop then marks
		// only the current tab with the selected colour.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View v = tabHost.getTabWidget().getChildAt(i);
			v.setBackgroundColor(getResources().getColor(R.color.tabAll_up_color));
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

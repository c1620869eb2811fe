/*
 * Hosts a screen with one tab whose content area, Tab1Content, starts with fragmentTab. The
 * activity holds pre-built fragment instances and shared state objects in public fields, so any
 * code with a reference to the activity reaches the same objects. onCreate inflates the layout and
 * sets up the TabHost with its single tab. It then places the first fragment, attaches the
 * tab-change listener and colours the tab indicators. onBackPressed unwinds the fragment back
 * stack and leaves the activity only when the stack is empty.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.nashuifuwu.ComplaintDetail;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab1_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab1_0_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab1_1_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab1_1_1Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab1_1_2Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab2_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab2_0_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab2_1_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab2_1_1Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab2_1_2Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab3_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab3_0_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab3_1_0Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab3_1_0_1Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab3_1_1Fragment;
import com.neusoft.tax.fragment.nashuifuwu.NashuifuwuTab3_1_2Fragment;
import com.neusoft.tax.fragment.nashuifuwu.QueryCredentials;
import com.neusoft.tax.fragment.nashuifuwu.QueryParams;
import com.neusoft.tax.fragment.shuiqifuwu.Dtll_Fragment;
import com.neusoft.tax.fragment.shuiqifuwu.Dtzt_Fragment;
import com.neusoft.tax.fragment.shuiqifuwu.JsonMessage;
import com.neusoft.tax.fragment.shuiqifuwu.Zsk2_Fragment;
import com.neusoft.tax.fragment.shuiqifuwu.Zsk_Fragment;

public class NashuifuwuActivity extends BaseActivity {

	/**
	 * Assigned in onCreate, so it is null before onCreate runs.
	 */
	public TabHost tabHost;

	/*
	 *  纳税服务
	 */
	public QueryParams nashuifuwuState = new QueryParams();
	/**
	 * Together with nashuifuwuState above, these objects are created with the activity and are not
	 * reassigned in this class. Every holder of this activity therefore reads and writes the same
	 * instances for as long as the activity lives.
	 */
	public ComplaintDetail nashuifuwuCache = new ComplaintDetail();
	public QueryCredentials nashuifuwuLoader = new QueryCredentials();

	/**
	 * Each fragment is constructed once, when the activity is constructed. Showing one again
	 * reuses the same object along with any fields it still holds.
	 */
	public Fragment fragmentTab1_0_0 = new NashuifuwuTab1_0_0Fragment();
	public Fragment fragmentTab1_1_0 = new NashuifuwuTab1_1_0Fragment();
	public Fragment fragmentTab1_1_1 = new NashuifuwuTab1_1_1Fragment();
	public Fragment fragmentTab1_1_2 = new NashuifuwuTab1_1_2Fragment();
	public Fragment fragmentTab2_0_0 = new NashuifuwuTab2_0_0Fragment();
	public Fragment fragmentTab2_1_0 = new NashuifuwuTab2_1_0Fragment();
	public Fragment fragmentTab2_1_1 = new NashuifuwuTab2_1_1Fragment();
	public Fragment fragmentTab2_1_2 = new NashuifuwuTab2_1_2Fragment();
	public Fragment fragmentTab3_0_0 = new NashuifuwuTab3_0_0Fragment();
	public Fragment fragmentTab3_1_0 = new NashuifuwuTab3_1_0Fragment();
	public Fragment fragmentTab3_1_0_1 = new NashuifuwuTab3_1_0_1Fragment();
	public Fragment fragmentTab3_1_1 = new NashuifuwuTab3_1_1Fragment();
	public Fragment fragmentTab3_1_2 = new NashuifuwuTab3_1_2Fragment();
	
	public Fragment fragmentTab1_0 = new NashuifuwuTab1_0Fragment();
	public Fragment fragmentTab2_0 = new NashuifuwuTab2_0Fragment();
	public Fragment fragmentTab3_0 = new NashuifuwuTab3_0Fragment();
	/**
	 * This is the only fragment that onCreate places directly. The others stay unattached until
	 * other code shows them.
	 */
	public Fragment fragmentTab = new NashuifuwuTab();
	
	/*
	 *  税企服务
	 */
	public Fragment fragmentDtll = new Dtll_Fragment();
	/**
	 * The fragments and helper for the second group are built eagerly too, in the same way as
	 * those above.
	 */
	public Fragment fragmentZsk = new Zsk_Fragment();
	public Fragment fragmentWeb = new Zsk2_Fragment();
	public Fragment fragmentDtzt = new Dtzt_Fragment();
	public JsonMessage shuiqiHelper = new JsonMessage();

	@Override
	public void onBackPressed() {
		// popBackStack only queues the pop. The count read on the next line is still the count
		// before the pop. With one entry, the pop is queued, the count is still 1, and the
		// activity stays. With no entries, the count is 0 and super finishes the activity.
		getSupportFragmentManager().popBackStack();
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 顶端Tab页签-纳税服务
		inflateContentView(R.layout.activity_nashuifuwu_main);
		// Tab页签
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must run before addTab when the TabHost is found with findViewById rather than
		// supplied by a TabActivity.
		tabHost.setup();
		TabSpec tabSpec1 = tabHost.newTabSpec("tab1").setIndicator("纳税服务")
				.setContent(R.id.tab1);

		tabHost.addTab(tabSpec1);

		// 设置标签页的初始内容
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// This transaction is not added to the back stack, so an empty stack means this first
		// fragment is showing.
		ft.replace(R.id.Tab1Content, fragmentTab);
		ft.commit();

		// 标签页选中时事件监听器
		tabHost.setOnTabChangedListener(new NashuifuwuTabChangeListener(this));

		// 标签页样式初始化
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			// First every indicator gets the "up" background and the title style. setTextSize(18)
			// is measured in sp.
			View v = tabHost.getTabWidget().getChildAt(i);
			v.setBackgroundColor(getResources().getColor(
					R.color.tabAll_up_color));

			// android.R.id.title is the TextView inside the default indicator that
			// setIndicator(String) creates.
			TextView tv = (TextView) v.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));
			tv.setTextSize(18);
		}
		// Then the current tab, index 0 here because there is only one tab, is painted again in
		// the "down" colour.
		tabHost.getTabWidget()
				.getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));
	}

}

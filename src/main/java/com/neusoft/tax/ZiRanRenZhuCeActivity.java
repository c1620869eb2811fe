/*
 * Shows a single-tab TabHost for natural-person registration, places ZiranrenzhuceTab1_0Fragment
 * in the tab's content area, and exposes a RegisterInfo model through getModel. Indicators are
 * first styled with the normal colors, and then the current tab is repainted with the pressed
 * color. Back presses unwind the fragment back stack before the activity itself closes.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;
import com.neusoft.tax.fragment.shuiwuzhuce.RegisterInfo;
import com.neusoft.tax.newfragment.ziranren_zhuce_fragment.ZiranrenzhuceTab1_0Fragment;

public class ZiRanRenZhuCeActivity extends BaseActivity {
	 TabHost tabHost;
	 public RegisterInfo model = new RegisterInfo();
	 public CertType[] fragments = new CertType[] {};
	 public CertType[] fragmentList = new CertType[] {};

	 public RegisterInfo getModel() 
	 {
		 return model;
	 }


	 @Override
	 public void onBackPressed() {
		 // popBackStack only queues the pop, so the count still includes that entry. The activity
		 // closes only when the stack was already empty before this press.
		 getSupportFragmentManager().popBackStack();
		 if (getSupportFragmentManager().getBackStackEntryCount() == 0)
			 super.onBackPressed();
	 }

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 this.inflateContentView(R.layout.activity_menu);
		 tabHost = (TabHost) findViewById(android.R.id.tabhost);
		 tabHost.setup();
		 TabHost.TabSpec spec1 = tabHost.newTabSpec("tab1");
		 spec1.setIndicator("自然人注册");	
		 spec1.setContent(R.id.tab1);
		 tabHost.addTab(spec1);
		 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		 ZiranrenzhuceTab1_0Fragment zirujia = new ZiranrenzhuceTab1_0Fragment();
		 // Each onCreate builds a new fragment and replaces whatever the container holds. The
		 // transaction is not on the back stack, so back cannot remove it.
		 ft.replace(R.id.Tab1Content,zirujia);
		 ft.commit();

		 //更换Tab页时发生的动作
		 tabHost.setOnTabChangedListener(new ZiRanRenZhuCeTabListener(this));
		 //设置Tab页签的样式
		 for(int i=0;i<tabHost.getTabWidget().getChildCount();i++)
		 {
			 View items=tabHost.getTabWidget().getChildAt(i);  
			 items.setBackgroundColor(getResources().getColor(R.color.tabAll_up_color)); //页签背景色
			 TextView tv = (TextView) items.findViewById(android.R.id.title);
			 tv.setTextColor(getResources().getColor(R.color.tabFont_color)); //页签文字颜色
			 tv.setTextSize(18);    //页签文字大小
		 }
		 // After adding the only tab, index 0 is current, so this single indicator is marked with
		 // the pressed color.
		 tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(getResources().getColor(R.color.tabAll_down_color));
	 }
}

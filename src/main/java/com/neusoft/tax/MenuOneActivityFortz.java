/*
 * Hosts one tab labelled 忘记密码 whose content area starts with MenuOneTabFortz. It keeps the same
 * public registration, taxpayer and cert-type state as MenuOneActivity, but has no dialog field
 * and no finish-on-fragment shortcut. Back presses only unwind the fragment back stack and leave
 * the activity once nothing was left to pop.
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
import com.neusoft.tax.newfragment.menu_one.MenuOneTabFortz;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneActivityFortz extends BaseActivity {
	TabHost tabHost;

	public RegisterInfo shuiwuZhuceModel = new RegisterInfo();

	//纳税人信息
	public TaxpayerInfo menuOneModel = new TaxpayerInfo();

	public CertType[] taxItems = new CertType[0] ;
	/**
	 * Starts empty, like taxItems, so reads before assignment see zero elements instead of null.
	 */
	public CertType[] taxItemsBackup = new CertType[0] ;

    public TaxpayerInfo getMenuOneModel() {
        return menuOneModel;
    }

    public void setMenuOneModel(TaxpayerInfo menuOneModel) {
        this.menuOneModel = menuOneModel;
    }

	@Override
	public void onBackPressed() {
		// The pop is queued, so the count checked next is the one before it. With one entry the
		// activity stays open, and only an already-empty stack lets it close.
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
				.setIndicator("忘记密码").setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		MenuOneTabFortz menu0 = new MenuOneTabFortz();
		ft.replace(R.id.Tab1Content, menu0);
		ft.commit();
		tabHost.setOnTabChangedListener(new MenuOneActivityFortzTabChangeListener(this));
		// Every indicator gets the up background, the tab font colour and 18sp title text. With
		// the single tab added above, this loop runs once.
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
		// This is applied after the loop, so the selected tab's down colour overrides the up
		// colour just set.
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));

	}
}

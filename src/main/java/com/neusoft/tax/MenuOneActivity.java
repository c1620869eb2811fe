/*
 * Hosts one tab labelled 我的预申请 whose content area starts with a MenuOneTab fragment. Registration,
 * taxpayer and cert-type data sit in public fields for other classes to read and replace. onCreate
 * builds the tab, places the fragment and styles the tab strip. onBackPressed either closes the
 * activity outright or unwinds the fragment back stack.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;
import com.neusoft.tax.fragment.shuiwuzhuce.RegisterInfo;
import com.neusoft.tax.newfragment.menu_one.MenuOneTab;
import com.neusoft.tax.newfragment.menu_one.MenuOneTabalirename_1Fragment;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneActivity extends BaseActivity {
	TabHost tabHost;

	public RegisterInfo shuiwuZhuceModel = new RegisterInfo();

	//纳税人信息
	public TaxpayerInfo menuOneModel = new TaxpayerInfo();

	public Dialog dialog;

	/**
	 * Both arrays start empty rather than null, so code that reads them before they are filled
	 * sees zero elements.
	 */
	public CertType[] taxItems = new CertType[0] ;
	public CertType[] taxItemsBackup = new CertType[0] ;

	public RegisterInfo getShuiwuZhuceModel() {
		return shuiwuZhuceModel;
	}

    public void setMenuOneModel(TaxpayerInfo menuOneModel) {
        this.menuOneModel = menuOneModel;
    }

    public TaxpayerInfo getMenuOneModel() {
        return menuOneModel;
    }

	@Override
	public void onBackPressed() {
		// When the content area shows MenuOneTabalirename_1Fragment, back closes the activity at
		// once and pops nothing.
		if(getSupportFragmentManager().findFragmentById(R.id.Tab1Content) instanceof MenuOneTabalirename_1Fragment){
			finish();
		}else{
			// popBackStack is queued rather than run at once, so the count read next still
			// includes the entry being popped. super.onBackPressed therefore runs only when the
			// stack was already empty.
			getSupportFragmentManager().popBackStack();
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_menu);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab1")
				.setIndicator("我的预申请").setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		MenuOneTab menu0 = new MenuOneTab();
		ft.replace(R.id.Tab1Content, menu0);
		ft.commit();
		tabHost.setOnTabChangedListener(new MenuOneTabChangeListener(this));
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
		// This runs after the loop, so the current tab (tab 0, the only one added) ends with the
		// down colour, replacing the up colour the loop just gave it.
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));

	}
}

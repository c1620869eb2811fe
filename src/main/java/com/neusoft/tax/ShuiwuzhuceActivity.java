/*
 * Tax registration screen. At creation it posts a request with json type "zjzy" to the server's
 * encodeDMTable action, shows a progress dialog, and passes the response to a
 * ShuiwuzhuceResponseHandler that is given this activity. It then builds a single tab whose first
 * content is fragmentTab4_0. Public fields hold the certificate-type arrays, the helpers and the
 * registration model shared with code that reaches this activity.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;
import com.neusoft.tax.fragment.shuiwuzhuce.RegisterInfo;
import com.neusoft.tax.fragment.shuiwuzhuce.ShuiwuzhuceHelper;
import com.neusoft.tax.fragment.shuiwuzhuce.ShuiwuzhuceTab;
import com.neusoft.tax.fragment.shuiwuzhuce.ShuiwuzhuceTab4_0Fragment;

public class ShuiwuzhuceActivity extends BaseActivity {

	public TabHost tabHost;

	public Dialog progressDialog;

	/**
	 * itemsA and itemsB stay null until they are assigned. itemsL, itemsM and itemsN below start
	 * as empty arrays, so reading their length gives 0.
	 */
	public CertType[] itemsA;

	public CertType[] itemsB;

	public RegisterInfo getFormHelper() {
		return formHelper;
	}

	public Fragment fragmentTab4_0 = new ShuiwuzhuceTab4_0Fragment();

	public Fragment fragmentTab = new ShuiwuzhuceTab();

	// 注册模块

	public ShuiwuzhuceHelper helperC = new ShuiwuzhuceHelper();

	public ShuiwuzhuceHelper helperD = new ShuiwuzhuceHelper();

	public ShuiwuzhuceHelper helperE = new ShuiwuzhuceHelper();

	// 税务注册 Model
	public RegisterInfo formHelper = new RegisterInfo();

	public AppUtils utilHelper = new AppUtils();

	/**
	 * Empty-array defaults, so loops over them run zero times.
	 */
	public CertType[] itemsL = {};

	public CertType[] itemsM = {};

	public CertType[] itemsN = {};

	@Override
	public void onBackPressed() {
		// popBackStack is queued, so the count on the next line is the count before the pop. The
		// activity finishes only when the stack was already empty.
		getSupportFragmentManager().popBackStack();
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The request is built and sent before super.onCreate and before the layout exists. The
		// post call returns without waiting for the response.
		String baseUrl = utilHelper.getBaseUrl(this);
		String url = baseUrl
				+ "/wsbs/InteractionByMobileAction.do?method=encodeDMTable";
		System.out.println("测试URL：" + url);
		RequestParams params = new RequestParams();
		// The body is a form field named "json" whose value is a JSON string.
		params.put("json", "{\"type\":\"zjzy\"}");

		// 添加等待对话框
		progressDialog = utilHelper.showProgressDialog(this, "",
				getResources().getString(R.string.prompt_message));

		// The handler is given this activity, so the response can be applied to the fields above.
		// progressDialog is kept in a public field so it can be dismissed outside this method.
		HttpClientManager.getInstance().getHttpClient(getBaseContext())
				.post(url, params,
						new ShuiwuzhuceResponseHandler(this));

		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_shuiwuzhuce);

		// Tab页签
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		TabSpec tabSpec1 = tabHost.newTabSpec("tab1")
				.setIndicator("税务注册").setContent(R.id.tab1);

		tabHost.addTab(tabSpec1);

		// 设置标签页的初始内容
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// The first content is fragmentTab4_0, not fragmentTab, and no back-stack entry is added.
		ft.replace(R.id.Tab1Content, fragmentTab4_0);
		ft.commit();

		// 标签页选中时事件监听器
		tabHost.setOnTabChangedListener(new ShuiwuzhuceTabListener(this));

		// 标签页样式初始化
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View v = tabHost.getTabWidget().getChildAt(i);
			v.setBackgroundColor(getResources().getColor(
					R.color.tabAll_up_color));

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

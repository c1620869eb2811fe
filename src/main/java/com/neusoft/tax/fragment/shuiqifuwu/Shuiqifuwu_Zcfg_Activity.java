/*
 * Opens the tax policy page (title 税费政策) at UrlConfig.webUrl_zsk through WebViewLauncher.init,
 * passing the saved state, the proxy field and this activity.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;

import com.neusoft.tax.BaseHtmlActivity;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewLauncher;

import io.dcloud.EntryProxy;

public class Shuiqifuwu_Zcfg_Activity extends BaseHtmlActivity {
	EntryProxy mEntryProxy = null;
	/**
	 * Read from UrlConfig when the instance is built, before onCreate runs.
	 */
	String launchPage = UrlConfig.webUrl_zsk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebViewLauncher.init(savedInstanceState, mEntryProxy,
				Shuiqifuwu_Zcfg_Activity.this, launchPage, "税费政策");

	}

}

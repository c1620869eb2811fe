/*
 * Opens the local tax calendar page zqrl.html with title 征期日历 through WebViewLauncher.init,
 * passing the saved state, the proxy field and this activity.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;

import com.neusoft.tax.BaseHtmlActivity;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewLauncher;

import io.dcloud.EntryProxy;

/**
 * 征期日历
 *
 */
public class Shuiqifuwu_Zqrl_Activity extends BaseHtmlActivity {
	EntryProxy mEntryProxy = null;
	String launchPage = "file:///android_asset/apps/H5291D269/zqrl/zqrl.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebViewLauncher.init(savedInstanceState, mEntryProxy,
				Shuiqifuwu_Zqrl_Activity.this, launchPage, "征期日历");

	}

}

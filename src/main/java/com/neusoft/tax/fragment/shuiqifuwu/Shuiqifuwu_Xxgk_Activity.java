/*
 * Opens the notice page (title 通知公告) by passing the saved state, the proxy field, this activity
 * and a fixed local asset URL with type=2 to WebViewLauncher.init.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;

import com.neusoft.tax.BaseHtmlActivity;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewLauncher;

import io.dcloud.EntryProxy;

public class Shuiqifuwu_Xxgk_Activity extends BaseHtmlActivity {
	EntryProxy mEntryProxy = null;
	String launchPage = "file:///android_asset/apps/H5291D269/swdt/swdt.html?type=2";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebViewLauncher.init(savedInstanceState, mEntryProxy,
				Shuiqifuwu_Xxgk_Activity.this, launchPage, "通知公告");

	}

}

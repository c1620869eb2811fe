/*
 * After the base onCreate, passes the saved state, a null argument, this activity, the bundled
 * page and its title to WebViewLauncher.init.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;

import com.neusoft.tax.BaseHtmlActivity;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewLauncher;

/**
 * 问卷调查: the local page wjdc/wjdc.html.
 */
public class Shuiqifuwu_Wjdc_Activity extends BaseHtmlActivity {
	/**
	 * A file URL that points into the app's assets folder.
	 */
	String launchPage = "file:///android_asset/apps/H5291D269/wjdc/wjdc.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebViewLauncher.init(savedInstanceState, null,
				Shuiqifuwu_Wjdc_Activity.this, launchPage, "问卷调查");

	}

}

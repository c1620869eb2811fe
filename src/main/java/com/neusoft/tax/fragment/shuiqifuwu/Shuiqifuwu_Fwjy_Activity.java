/*
 * After the base onCreate, passes the saved state, a null argument, this activity, the bundled
 * page and its title to WebViewLauncher.init.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;

import com.neusoft.tax.BaseHtmlActivity;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewLauncher;

/**
 * 服务建议: the local page fwjy/fwjy.html.
 */
public class Shuiqifuwu_Fwjy_Activity extends BaseHtmlActivity {
	/**
	 * A file URL that points into the app's assets folder.
	 */
	String launchPage = "file:///android_asset/apps/H5291D269/fwjy/fwjy.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebViewLauncher.init(savedInstanceState, null,
				Shuiqifuwu_Fwjy_Activity.this, launchPage, "服务建议");

	}

}

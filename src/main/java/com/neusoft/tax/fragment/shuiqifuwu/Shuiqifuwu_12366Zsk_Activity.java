/*
 * Screen with a title, two tab buttons above a WebView_Fragment, and a back action. onCreate
 * labels the buttons, marks the first one selected, gives each a Zsk12366TabClickListener and
 * loads the first tab's page from UrlConfig.welhost.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseActivity;

/**
 * 12366知识库: pages of the web host, one per tab.
 */
public class Shuiqifuwu_12366Zsk_Activity extends BaseActivity {

	Button framebtn_bm1, framebtn_bm2;
	WebView_Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.shuiqifuwu_gzfw);
		// Runs before welhost is read for the first page's URL below.
		UrlConfig.init(this);
		((TextView) findViewById(R.id.tv_title)).setText("12366知识库");
		framebtn_bm1 = (Button) findViewById(R.id.framebtn_bm1);
		framebtn_bm1.setText("热点问题");
		framebtn_bm2 = (Button) findViewById(R.id.framebtn_bm2);
		framebtn_bm2.setText("常见问题");
		fragment = (WebView_Fragment) getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
		// Only the first button starts out selected, which matches the page loaded at the end of
		// onCreate.
		framebtn_bm1.setSelected(true);
		framebtn_bm1.setOnClickListener(new Zsk12366TabClickListener(this, framebtn_bm1));
		framebtn_bm2.setOnClickListener(new Zsk12366TabClickListener(this, framebtn_bm2));
		fragment.loadUrl(UrlConfig.welhost + "/mobile/swdt.jsp?type=19");
	}

	public void back(View view) {
		finish();
		// Animations are looked up by name at run time; getIdentifier returns 0 for a name it
		// cannot find.
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
				getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}
}

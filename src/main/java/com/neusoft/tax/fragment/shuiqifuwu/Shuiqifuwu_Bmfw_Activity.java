/*
 * Screen with a title, three tab buttons above a WebView_Fragment, and a back action. onCreate
 * labels the buttons, marks the first one selected, gives each a BmfwTabClickListener and loads
 * the first tab's page from UrlConfig.welhost with type=29.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseActivity;

/**
 * 便民服务: pages of the web host, one per tab.
 */
public class Shuiqifuwu_Bmfw_Activity extends BaseActivity {

	Button framebtn_bm1, framebtn_bm2, framebtn_bm3;
	WebView_Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.shuiqifuwu_xzzq);
		// Runs before welhost is read for the first page's URL below.
		UrlConfig.init(this);
		((TextView) findViewById(R.id.tv_title)).setText("便民服务");
		framebtn_bm1 = (Button) findViewById(R.id.framebtn_bm1);
		framebtn_bm1.setText("服务信息");
		framebtn_bm2 = (Button) findViewById(R.id.framebtn_bm2);
		framebtn_bm2.setText("涉税信息");
		framebtn_bm3 = (Button) findViewById(R.id.framebtn_bm3);
		framebtn_bm3.setText("征期日历");
		fragment = (WebView_Fragment) getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
		// Only the first button starts out selected, which matches the type=29 page loaded at the
		// end of onCreate.
		framebtn_bm1.setSelected(true);
		framebtn_bm1.setOnClickListener(new BmfwTabClickListener(this, framebtn_bm1));
		framebtn_bm2.setOnClickListener(new BmfwTabClickListener(this, framebtn_bm2));
		framebtn_bm3.setOnClickListener(new BmfwTabClickListener(this, framebtn_bm3));
		fragment.loadUrl(UrlConfig.welhost + "/mobile/swdt.jsp?type=29");
	}

	public void back(View view) {
		finish();
		// Animations are looked up by name at run time; getIdentifier returns 0 for a name it
		// cannot find.
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
				getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}
}

/*
 * Screen with three tab buttons above a WebView_Fragment and a back action. onCreate first works
 * out a user code, taken from the swzclsh entry of the stored user info or else from
 * UrlConfig.usernm, then gives each button a WdfwTabClickListener and loads the first tab's page
 * with that code.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseActivity;

/**
 * 我的服务: the logged-in user's pages of the web host, one per tab.
 */
public class Shuiqifuwu_Wdfw_Activity extends BaseActivity {

	Button framebtn_bm1, framebtn_bm3, framebtn_bm4;
	WebView_Fragment fragment;
	String username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.shuiqifuwu_wdfw);
		UrlConfig.init(this);
		try {
			// Any exception here, such as missing user info or a missing swzclsh entry, leaves
			// username empty so that the fallback below applies.
			username = new AppUtils().getUserInfo(this).get("swzclsh").toString();
		} catch (Exception e) {
			username = "";
			Log.e("loginerr", "获取用户信息失败");
		}
		// Null, empty text and the literal text "null" all count as no user, and UrlConfig.usernm
		// is used instead.
		if (username == null || username.equals("") || username.equals("null")) {
			username = UrlConfig.usernm;
		}
		((TextView) findViewById(R.id.tv_title)).setText("我的服务");
		framebtn_bm1 = (Button) findViewById(R.id.framebtn_bm1);
		framebtn_bm3 = (Button) findViewById(R.id.framebtn_bm3);
		framebtn_bm4 = (Button) findViewById(R.id.framebtn_bm4);
		fragment = (WebView_Fragment) getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
		// Only the first button starts out selected, which matches the wddy.jsp page loaded below.
		framebtn_bm1.setSelected(true);
		framebtn_bm1.setOnClickListener(new WdfwTabClickListener(this, framebtn_bm1));
		framebtn_bm3.setOnClickListener(new WdfwTabClickListener(this, framebtn_bm3));
		framebtn_bm4.setOnClickListener(new WdfwTabClickListener(this, framebtn_bm4));
		// The user code goes in as a query parameter; user abc loads welhost +
		// "/mobile/wddy.jsp?usercode=abc".
		fragment.loadUrl(UrlConfig.welhost + "/mobile/wddy.jsp?usercode=" + username);
	}

	public void back(View view) {
		finish();
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
				getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}
}

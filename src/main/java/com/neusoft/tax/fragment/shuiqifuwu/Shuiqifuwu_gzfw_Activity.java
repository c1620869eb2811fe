/*
 * Shows the 举报投诉 screen: two tab buttons over a WebView_Fragment. onCreate inflates the layout,
 * initialises UrlConfig, gives each tab a GzfwTabClickListener and loads wdts.jsp under
 * UrlConfig.welhost. Back finishes the activity at once with the slide animation and does not step
 * back through the fragment's page history.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseActivity;

/**
 * 举报投诉
 *
 */
public class Shuiqifuwu_gzfw_Activity extends BaseActivity {

	private TextView mTitle;// 标题

	Button framebtn_bm1, framebtn_bm2;
	WebView_Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.shuiqifuwu_gzfw);
		// Called before welhost is read to build the URL below.
		UrlConfig.init(this);
		initView();
		fragment.loadUrl(UrlConfig.welhost + "/mobile/wdts.jsp");
	}

	private void initView() {
		((TextView) (findViewById(R.id.tv_title))).setText("举报投诉");
		framebtn_bm1 = (Button) findViewById(R.id.framebtn_bm1);
		framebtn_bm2 = (Button) findViewById(R.id.framebtn_bm2);

		// Found by id in the layout that inflateContentView set, so initView must come after it.
		fragment = (WebView_Fragment) getSupportFragmentManager()
				.findFragmentById(R.id.webview_fragment);
		framebtn_bm1.setSelected(true);

		framebtn_bm1.setOnClickListener(frameNewsBtnClick(framebtn_bm1, 1));

		framebtn_bm2.setOnClickListener(frameNewsBtnClick(framebtn_bm2, 2));
		
	}

	// 切换按钮事件监听器
	private View.OnClickListener frameNewsBtnClick(Button btn, int type) {
		// Each tab's listener holds this activity and its own button.
		return new GzfwTabClickListener(this, btn);
	}

	public void back(View view) {
		finish();
		overridePendingTransition(
				getResources().getIdentifier("push_left_in", "anim",
						getPackageName()), getResources().getIdentifier(
						"push_right_in", "anim", getPackageName()));
	}
}

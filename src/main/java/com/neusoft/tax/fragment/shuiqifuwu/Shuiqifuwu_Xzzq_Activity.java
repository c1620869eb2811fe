/*
 * Shows the download area: three tab buttons over a WebView_Fragment. onCreate inflates the
 * layout, initialises UrlConfig, wires the tabs and loads swdt.jsp with type=25 from
 * UrlConfig.welhost. The back action steps back in the fragment's history and finishes only when
 * there is nothing to go back to.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseActivity;

/**
 * 下载专区
 *
 */
public class Shuiqifuwu_Xzzq_Activity extends BaseActivity {
	
	private TextView mTitle;//标题
	
	Button framebtn_bm1,framebtn_bm2,framebtn_bm3;
	WebView_Fragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.shuiqifuwu_xzzq);
		// Called before welhost is read to build the URL below.
		UrlConfig.init(this);
		initView();
		fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=25");
	}
	private void initView() {
		((TextView)(findViewById(R.id.tv_title))).setText("下载专区");
		 framebtn_bm1=(Button) findViewById(R.id.framebtn_bm1);
		 framebtn_bm2=(Button) findViewById(R.id.framebtn_bm2);
		 framebtn_bm3=(Button) findViewById(R.id.framebtn_bm3);
		 // Found by id in the layout that inflateContentView just set, so initView has to run
		 // after it.
		 fragment= (WebView_Fragment) getSupportFragmentManager().findFragmentById(
					R.id.webview_fragment);
		 framebtn_bm1.setSelected(true);

		framebtn_bm1.setOnClickListener(frameNewsBtnClick(framebtn_bm1,1));
		framebtn_bm2.setOnClickListener(frameNewsBtnClick(framebtn_bm2,2));
		framebtn_bm3.setOnClickListener(frameNewsBtnClick(framebtn_bm3,3));
	}
	
	// 切换按钮事件监听器
	private View.OnClickListener frameNewsBtnClick(Button btn,int type) {
		// Each tab gets its own XzzqTabClickListener that holds this activity and that button.
		return new XzzqTabClickListener(this, btn);
	}


	public void back(View view) {
		if(fragment.canGoBack()){
			fragment.goBack();
		}else{
			finish();
			overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
					getResources().getIdentifier("push_right_in", "anim", getPackageName()));
		}
	}
}

/*
 * Shows the tax information screen, where three tab buttons each load a local HTML page into a
 * frame through a WebViewController and an EntryProxy. onCreate reads the user fields and builds
 * an encrypted, twice URL-encoded token from nsrsbh. When the user type is "1", it picks the _gr
 * page variants and hides the second tab. Each tab click stops the current proxy, builds a
 * controller and proxy for the chosen page, and sets the same view again. Result, menu and key
 * events, including every key down, go to the proxy first.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.neusoft.tax.BaseHtmlActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.CryptoUtil;
import com.neusoft.tax.fragment.shuiqifuwu.util.DialogUtil;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewController;

import io.dcloud.DHInterface.ISysEventListener.SysEventType;
import io.dcloud.EntryProxy;
import io.dcloud.sdk.SDK.IntegratedMode;

import java.net.URLEncoder;
import java.util.Calendar;

/**
 * 纳税信息
 */
public class Shuiqifuwu_Xxcx_Activity extends BaseHtmlActivity implements View.OnClickListener {
	
	private Button framebtn_bm1,framebtn_bm2,framebtn_bm3;
	FrameLayout frameLayout;
	EntryProxy mEntryProxy = null;
	View view;
	WebViewController webHelper;
	Bundle savedInstanceState;
	/**
	 * nsrsbh encrypted with a key made from usercode and the current year, then encoded twice; it
	 * stays null if anything before it in the try fails.
	 */
	private String usernameEnc;
	/**
	 * The swzclsh value, reset to "" when the lookup fails.
	 */
	private String usercode;
	private String nsrlsh;
	private String nsrsbh;
	/**
	 * The user type as text; "1" selects the _gr pages and hides the second tab.
	 */
	private String type;
	/**
	 * userName, sent as uname only on the _gr pages.
	 */
	private String name;
	/**
	 * Replaces the base class's back handler with a finish and slide animation.
	 */
	@Override
	public void back(View view) {
		finish();
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
				getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils appUtils = new AppUtils();
		try {
				// Each field makes its own getUserInfo call, and the first exception skips every
				// assignment after it, so those fields stay null.
				nsrlsh= appUtils.getUserInfo(Shuiqifuwu_Xxcx_Activity.this).get("nsrlsh").toString();//纳税人流水号
				nsrsbh= appUtils.getUserInfo(Shuiqifuwu_Xxcx_Activity.this).get("nsrsbh").toString();//纳税人识别号
				type= appUtils.getUserType(Shuiqifuwu_Xxcx_Activity.this).toString();//用户类型
				name= appUtils.getUserInfo(Shuiqifuwu_Xxcx_Activity.this).get("userName").toString();
				usercode= appUtils.getUserInfo(Shuiqifuwu_Xxcx_Activity.this).get("swzclsh").toString();
				// org is the first four characters of usercode, or all of it when shorter; for
				// example, "12345678" gives "1234" and "12" gives "12".
				String org;
				if(usercode.length()>=4){
				    org = usercode.substring(0, 4);
				}else {
					org = usercode;
				}
				// The key is org, a fixed middle part and the current year, so the token for the
				// same nsrsbh changes from one calendar year to the next.
				int year = Calendar.getInstance().get(Calendar.YEAR);
				usernameEnc = CryptoUtil.encrypt(nsrsbh, org+"HbAp"+year);
				// Encoding twice turns a '+' in the cipher text into %2B and then into %252B.
				usernameEnc = URLEncoder.encode(URLEncoder.encode(usernameEnc, "UTF-8"),"UTF-8");
		} catch (Exception e) {
			// Only usercode is reset here; fields assigned before the failure keep their values.
			usercode="";
			Log.e("loginerr", "获取用户信息失败");
		}

		// Always null on a new instance, so this runs on every onCreate.
		if (mEntryProxy == null) {
			// The first page gets its dialog from DialogUtil, while onClick uses a new plain
			// Dialog.
			Dialog	dialog = DialogUtil.showDialog(this);
			
			String launchPage = "file:///android_asset/apps/H5291D269/nsxx/djxx.html?usercode="+usercode+"&nsrlsh="+nsrlsh+"&usercodeEnc="+usernameEnc;
			// Type "1" swaps in djxx_gr.html and adds uname; a null or other type keeps djxx.html.
			if(type!=null && type.equals("1")){
				launchPage = "file:///android_asset/apps/H5291D269/nsxx/djxx_gr.html?usercode="+usercode+"&nsrlsh="+nsrlsh+"&uname="+name+"&usercodeEnc="+usernameEnc;
			}
			this.savedInstanceState = savedInstanceState;
			LayoutInflater inflater=getLayoutInflater();  
			
			view=inflater.inflate(R.layout.html_nsxx, null); 
			
			((TextView)(view.findViewById(R.id.tv_title))).setText("纳税信息");
			 framebtn_bm1=(Button) view.findViewById(R.id.framebtn_bm1);
			 framebtn_bm2=(Button) view.findViewById(R.id.framebtn_bm2);
			 framebtn_bm3=(Button) view.findViewById(R.id.framebtn_bm3);
			frameLayout=(FrameLayout) view.findViewById(R.id.frame);
			// The same controller serves as the listener for both init and onCreate.
			webHelper= new WebViewController(Shuiqifuwu_Xxcx_Activity.this, frameLayout,launchPage,dialog);

			mEntryProxy = EntryProxy.init(this, webHelper);
			mEntryProxy.onCreate(savedInstanceState,
					IntegratedMode.WEBVIEW, webHelper);
			setContentView(view);
			framebtn_bm1.setSelected(true);
			framebtn_bm1.setOnClickListener(this);
			// For type "1" the second tab is hidden but still gets a click listener.
			if(type!=null && type.equals("1")){
				framebtn_bm2.setVisibility(View.GONE);
			}
			framebtn_bm2.setOnClickListener(this);
			framebtn_bm3.setOnClickListener(this);
		}


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mEntryProxy.onExecute(SysEventType.OnActivityResult, new Object[] {
				requestCode, resultCode, data });
	}
	@Override
	public void onClick(View v) {
		// The old proxy is stopped before it is replaced.
		mEntryProxy.onStop();
		Dialog dialog = new Dialog(Shuiqifuwu_Xxcx_Activity.this);
		if(v.getId()==R.id.framebtn_bm1){
			framebtn_bm1.setSelected(true);
			framebtn_bm2.setSelected(false);
			framebtn_bm3.setSelected(false);
			// Picks the page by the same type "1" rule as onCreate.
			String launchPage = "file:///android_asset/apps/H5291D269/nsxx/djxx.html?usercode="+usercode+"&nsrlsh="+nsrlsh+"&usercodeEnc="+usernameEnc;
			if(type!=null && type.equals("1")){
				launchPage = "file:///android_asset/apps/H5291D269/nsxx/djxx_gr.html?usercode="+usercode+"&nsrlsh="+nsrlsh+"&uname="+name+"&usercodeEnc="+usernameEnc;
			}
			webHelper = new WebViewController(Shuiqifuwu_Xxcx_Activity.this,frameLayout,launchPage,dialog);
		}else if(v.getId()==R.id.framebtn_bm2){
			framebtn_bm2.setSelected(true);
			framebtn_bm1.setSelected(false);
			framebtn_bm3.setSelected(false);
			// sbxx.html has no _gr variant, so the type does not change this page.
			String launchPage = "file:///android_asset/apps/H5291D269/nsxx/sbxx.html?usercode="+usercode+"&nsrlsh="+nsrlsh+"&usercodeEnc="+usernameEnc;
			webHelper = new WebViewController(Shuiqifuwu_Xxcx_Activity.this,frameLayout,launchPage,dialog);
			
		}else{
			// Reached by any view that is neither bm1 nor bm2, in practice framebtn_bm3.
			framebtn_bm3.setSelected(true);
			framebtn_bm1.setSelected(false);
			framebtn_bm2.setSelected(false);
			// skxx.html follows the same type "1" rule as the first tab.
			String launchPage= "file:///android_asset/apps/H5291D269/nsxx/skxx.html?usercode="+usercode+"&nsrlsh="+nsrlsh+"&usercodeEnc="+usernameEnc;
			if(type!=null && type.equals("1")){
				launchPage = "file:///android_asset/apps/H5291D269/nsxx/skxx_gr.html?usercode="+usercode+"&nsrlsh="+nsrlsh+"&uname="+name+"&usercodeEnc="+usernameEnc;
			}
			webHelper = new WebViewController(Shuiqifuwu_Xxcx_Activity.this,frameLayout,launchPage,dialog);
			
		}
		// Same init-then-onCreate order as in onCreate, reusing the stored bundle, then the same
		// view is set again.
		mEntryProxy = EntryProxy.init(this, webHelper);
		mEntryProxy.onCreate(savedInstanceState, IntegratedMode.WEBVIEW,
				webHelper);
		setContentView(view);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			// Orientation is read from the current resources, not newConfig, and any exception is
			// only printed.
			int orientation = getResources().getConfiguration().orientation;
			if (mEntryProxy != null) {
				mEntryProxy.onConfigurationChanged(orientation);
			}
			super.onConfigurationChanged(newConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The proxy alone decides whether the options menu is shown.
		return mEntryProxy.onExecute(SysEventType.OnCreateOptionMenu, menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEntryProxy.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key down, including back, goes to the proxy first, and super runs only if the
		// proxy returns false.
		boolean b = mEntryProxy.onExecute(SysEventType.OnKeyDown, new Object[] {
				keyCode, event });
		if (!b)
			b = super.onKeyDown(keyCode, event);
		return b;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean b = mEntryProxy.onExecute(SysEventType.onKeyLongPress,
				new Object[] { keyCode, event });
		if (!b)
			b = super.onKeyLongPress(keyCode, event);
		return b;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = mEntryProxy.onExecute(SysEventType.OnKeyUp, new Object[] {
				keyCode, event });
		if (!b)
			b = super.onKeyUp(keyCode, event);
		return b;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// NEW_TASK | RESET_TASK_IF_NEEDED | BROUGHT_TO_FRONT
		if (intent.getFlags() != 274726912) {
			// An intent whose flags equal exactly that combination is not forwarded to the proxy.
			mEntryProxy.onNewIntent(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// super runs before the proxy, here and in onResume.
		mEntryProxy.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mEntryProxy.onResume();
	}
	

}

/*
 * Shows the appointment-queue screen, where two tab buttons each load a local HTML page into an
 * embedded frame run by an EntryProxy. onCreate reads the taxpayer fields, builds the launch URL,
 * inflates the layout and creates the first proxy. Each tab click stops the current proxy and
 * builds a new listener and proxy for the chosen page. Most lifecycle, key and result callbacks
 * are passed to the current proxy, but the back key finishes the activity with a slide animation.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Activity;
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

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import io.dcloud.DHInterface.ISysEventListener.SysEventType;
import io.dcloud.EntryProxy;
import io.dcloud.sdk.SDK.IntegratedMode;

public class Shuiqifuwu_Wsyy_Activity extends Activity implements View.OnClickListener {

	private Button framebtn_bm1,framebtn_bm2;
	FrameLayout frameLayout;
	/**
	 * Built in onCreate and replaced on every tab click; most callbacks below use it without a
	 * null check, so they depend on onCreate having built it.
	 */
	EntryProxy mEntryProxy = null;
	View view;
	/**
	 * Listener for the page now shown; a new one is made on each tab click.
	 */
	WebAppCoreListener webHelper;
	/**
	 * Kept from onCreate so tab clicks can pass the same bundle to each new proxy's onCreate.
	 */
	Bundle savedInstanceState;
	/**
	 * Sent as usercode: nsrsbh when the lookup works, otherwise the UrlConfig.usernm fallback.
	 */
	private String username;
	private String nsrlsh;
	private String nsrsbh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils appUtils = new AppUtils();
		try {
				// getUserInfo is called once per key, and any exception from a lookup or toString
				// goes to the catch, so fields not yet assigned stay null.
				nsrlsh= appUtils.getUserInfo(Shuiqifuwu_Wsyy_Activity.this).get("nsrlsh").toString();//纳税人流水号
				nsrsbh= appUtils.getUserInfo(Shuiqifuwu_Wsyy_Activity.this).get("nsrsbh").toString();//纳税人识别号
				username=nsrsbh;
		} catch (Exception e) {
			username ="";
			Log.e("loginerr", "获取用户信息失败");
		}
		// A null value, an empty value and the text "null" are all treated as no user and get the
		// same fallback.
		if(username==null || username.equals("")||username.equals("null")){
			username = UrlConfig.usernm;
		}
		// The field starts null on each new instance, so this block runs on every onCreate.
		if (mEntryProxy == null) {
			// Nothing here shows this dialog; it is only handed to the listener.
			Dialog	dialog = new Dialog(this);
			// Values are concatenated without encoding; for example, username and nsrsbh "X1" and
			// nsrlsh "7" give wsyy_one.html?usercode=X1&nsrlsh=7&nsrsbh=X1.
			String launchPage = "file:///android_asset/apps/H5291D269/wsyy/wsyy_one.html?usercode="+username+"&nsrlsh="+nsrlsh+"&nsrsbh="+nsrsbh;
			this.savedInstanceState = savedInstanceState;
			LayoutInflater inflater=getLayoutInflater();  
			    
			// Inflated with no parent and kept in a field so that onClick can set the same view
			// tree as content again.
			view=inflater.inflate(R.layout.html_yyph, null); 
			
			((TextView)(view.findViewById(R.id.tv_title))).setText("预约排号");
			 framebtn_bm1=(Button) view.findViewById(R.id.framebtn_bm1);
			 framebtn_bm2=(Button) view.findViewById(R.id.framebtn_bm2);
			 
			frameLayout=(FrameLayout) view.findViewById(R.id.frame);
			webHelper= new WebAppCoreListener(Shuiqifuwu_Wsyy_Activity.this, Shuiqifuwu_Wsyy_Activity.this, frameLayout,
					launchPage,dialog);
			// init registers the listener first, then onCreate in WEBVIEW mode gets that same
			// listener; the content view is set only after this.
			mEntryProxy = EntryProxy.init(this, webHelper);
			mEntryProxy.onCreate(savedInstanceState,
					IntegratedMode.WEBVIEW, webHelper);
			setContentView(view);
			
			// The first tab starts selected to match wsyy_one.html, which was just loaded.
			framebtn_bm1.setSelected(true);
			framebtn_bm1.setOnClickListener(this);
			framebtn_bm2.setOnClickListener(this);
			
			
		}
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes only to the proxy; super.onActivityResult is not called.
		mEntryProxy.onExecute(SysEventType.OnActivityResult, new Object[] {
				requestCode, resultCode, data });
	}
	@Override
	public void onClick(View v) {
		// The old proxy is stopped before a new proxy takes its place in mEntryProxy.
		mEntryProxy.onStop();
		Dialog	dialog = new Dialog(this);
		// Any view other than framebtn_bm1 opens wsyy_list.html; framebtn_bm2 is the only other
		// view wired to this listener.
		if(v.getId()==R.id.framebtn_bm1){
			 // Both flags are set on each click so that exactly one tab shows as selected.
			 framebtn_bm1.setSelected(true);
			 framebtn_bm2.setSelected(false);
			 String launchPage= "file:///android_asset/apps/H5291D269/wsyy/wsyy_one.html?usercode="+username+"&nsrlsh="+nsrlsh+"&nsrsbh="+nsrsbh;
				webHelper = new WebAppCoreListener(Shuiqifuwu_Wsyy_Activity.this, Shuiqifuwu_Wsyy_Activity.this,frameLayout,launchPage,dialog);
				
		}else{
			framebtn_bm2.setSelected(true);
			framebtn_bm1.setSelected(false);
			String  launchPage = "file:///android_asset/apps/H5291D269/wsyy/wsyy_list.html?usercode="+username+"&nsrlsh="+nsrlsh+"&nsrsbh="+nsrsbh;
			webHelper = new WebAppCoreListener(Shuiqifuwu_Wsyy_Activity.this, Shuiqifuwu_Wsyy_Activity.this,frameLayout,launchPage,dialog);
			
		}
		// Uses the same init-then-onCreate order as onCreate and reuses the stored bundle, then
		// sets the same inflated view as content again.
		mEntryProxy = EntryProxy.init(this, webHelper);
		mEntryProxy.onCreate(savedInstanceState, IntegratedMode.WEBVIEW,
				webHelper);
		setContentView(view);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			// Orientation is read from the current resources, not from newConfig, and only that
			// int reaches the proxy; any exception, including one from super, is only printed.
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
		// The proxy's answer alone decides whether the options menu is shown.
		return mEntryProxy.onExecute(SysEventType.OnCreateOptionMenu, menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEntryProxy.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only a first back press (repeat count 0) is consumed, finishing with the slide
		// animation; every other key returns false and never reaches the proxy.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			// Animation ids are resolved by name at runtime; getIdentifier returns 0 for a missing
			// name.
			overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
					getResources().getIdentifier("push_right_in", "anim", getPackageName()));
			return true;
		}
		
		return false;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// The proxy gets the event first, and the default Activity handling runs only when the
		// proxy returns false.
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
			// An intent whose flags equal exactly that combination is not passed to the proxy; any
			// other flag value is.
			mEntryProxy.onNewIntent(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Here and in onResume, super runs before the proxy is told.
		mEntryProxy.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mEntryProxy.onResume();
	}
	/**
	 * Public and taking a View, so a layout can bind it as a click handler; it does the same
	 * finish and slide as the back key.
	 */
	public void back(View view) {
		finish();
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
				getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}

}

/*
 * Drives the embedded DCloud web runtime through two steps. onCoreReady initializes the SDK with
 * the core, requests the UI feature and loads custom paths from path.properties. onCoreInitEnd
 * registers a small native JS API and builds the web view for launchPage with back-key handling
 * and a JavaScript bridge. It then attaches the view under mRootView and dismisses the loading
 * dialog, which JsBridge can later replace and dismiss again. No splash view is supplied, and core
 * stop is not intercepted.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.dcloud.DHInterface.IApp;
import io.dcloud.DHInterface.ICore;
import io.dcloud.DHInterface.ICore.ICoreStatusListener;
import io.dcloud.DHInterface.IMgr;
import io.dcloud.DHInterface.IOnCreateSplashView;
import io.dcloud.DHInterface.IWebview;
import io.dcloud.DHInterface.SplashView;
import io.dcloud.adapter.util.PlatformUtil;
import io.dcloud.sdk.SDK;
import io.dcloud.util.IOUtil;

import com.neusoft.tax.fragment.shuiqifuwu.util.DialogUtil;

import java.io.IOException;

class WebAppCoreListener implements ICoreStatusListener, IOnCreateSplashView {
	final Shuiqifuwu_Wsyy_Activity activity;
	FrameLayout mRootView;
	Dialog dialog;
	String launchPage;
	private Activity context;
	/**
	 * Must match the feature name used inside content, in both execSync('T', ...) and plus.T.
	 */
	String featureName = "T";
	
	// Feature类名 
	String className = "com.HBuilder.integrate.WebViewMode_FeatureImpl";
	// js代码
	String content = "(function(plus){function test(){return plus.bridge.execSync('T','test',[arguments]);}plus.T = {test:test};})(window.plus);";
	
	public WebAppCoreListener(Shuiqifuwu_Wsyy_Activity activity, Activity context,FrameLayout mRootView,String launchPage,Dialog dialog) {
		this.activity = activity;
		this.mRootView=null;
		this.mRootView=mRootView;
		this.launchPage=launchPage;
		this.dialog=dialog;
		this.context=context;
	}

	@Override
	public void onCoreInitEnd(ICore core) {
		// Makes plus.T.test available to pages, passing its arguments synchronously to the "test"
		// action of the class named by className.
		SDK.registerJsApi(featureName, className, content);
		IWebview webview = SDK.createWebview(launchPage);
		WebView web=webview.obtainWebview();
		// The key listener is set before the view is attached, so Back steps through page history
		// first.
		web.setOnKeyListener(new WebViewBackKeyListener(this,web));
		web.getSettings().setUseWideViewPort(true);
		web.getSettings().setJavaScriptEnabled(true); 
		// Registered as "Android", so page script calls openJs and closeJs on it.
		web.addJavascriptInterface(new JsBridge(this,this.context),"Android");

		SDK.attach(mRootView, webview);
		// Closes the dialog passed in at construction, unless JsBridge has already replaced the
		// field.
		DialogUtil.dissmissDialog(dialog);
	}
	
	@Override
	public void onCoreReady(ICore core) {
		try {
			SDK.initSDK(core);
			SDK.requestFeature("UI", null, false);
			// Reads the whole path.properties resource into a string; on IOException the stack
			// trace is printed and no custom path is loaded.
			String path = new String(IOUtil.getBytes(PlatformUtil
					.getResInputStream("path.properties")));
			SDK.loadCustomPath(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCoreStop() {
		return false;
	}

	@Override
	public SplashView onCreateSplashView(Context context, IMgr mgr, IApp app) {
		return null;
	}

}

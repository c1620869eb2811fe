/*
 * Receives core lifecycle callbacks from the io.dcloud SDK and builds the embedded web page.
 * onCoreReady initializes the SDK, requests the UI feature and loads custom paths from
 * path.properties. onCoreInitEnd registers a JS API named T, creates the webview for launchPage,
 * and installs back-key handling and the Android JS bridge. It then attaches the webview to
 * mRootView and dismisses the loading dialog. The dialog field is shared with JsBridge, which
 * replaces and dismisses it at the page script's request.
 */
package com.neusoft.tax.fragment.shuiqifuwu.util;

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

import java.io.IOException;

public class WebViewController implements ICoreStatusListener,IOnCreateSplashView {
	FrameLayout mRootView = null;
	String featureName = "T";
	String launchPage;
	String className = "com.HBuilder.integrate.WebViewMode_FeatureImpl";
	/**
	 * Defines plus.T.test in the page, which forwards its arguments synchronously through
	 * plus.bridge.execSync to feature 'T', action 'test'. The 'T' here must match featureName.
	 */
	String content = "(function(plus){function test(){return plus.bridge.execSync('T','test',[arguments]);}plus.T = {test:test};})(window.plus);"; 
	Dialog dialog;
	private Activity context;
	public WebViewController(Activity context,FrameLayout rootView ,String launchPage,Dialog dialog){
		this.mRootView = rootView;
		this.launchPage=launchPage;
		this.dialog=dialog;
		this.context=context;
	}
	@Override
	public void onCoreInitEnd(ICore coreHandler) {
		SDK.registerJsApi(featureName, className, content);
		IWebview mwebview = SDK.createWebview(launchPage);
		WebView webview=mwebview.obtainWebview();
		webview.setOnKeyListener(new BackKeyListener(this, webview));
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setJavaScriptEnabled(true);
        // "Android" is the global name page script uses to call openJs and closeJs on the bridge.
        webview.addJavascriptInterface(new JsBridge(this,context), "Android");    
        SDK.attach(mRootView, mwebview);
        // Dismisses the dialog passed in by the launcher once the page is attached.
        DialogUtil.dissmissDialog(dialog);
	}
	@Override
	public void onCoreReady(ICore coreHandler) {
		try {
			SDK.initSDK(coreHandler);
			SDK.requestFeature("UI",null,false);
			// If reading path.properties fails, the IOException is printed and swallowed. initSDK
			// and requestFeature have already taken effect by then.
			SDK.loadCustomPath(new String(IOUtil.getBytes(PlatformUtil.getResInputStream("path.properties"))));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public SplashView onCreateSplashView(Context context, IMgr platformManager, IApp obtainAppId) {
		// Returning null supplies no custom splash view.
		return null;
	}
	@Override
	public boolean onCoreStop() {
		return false;
	}
}

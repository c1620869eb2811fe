/*
 * Fragment that shows a fixed page from the configured server in a WebView, with JavaScript, DOM
 * storage, a database and an application cache in private app directories. The host activity must
 * be a NashuifuwuActivity, because the directory lookups cast to it.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

public class Zsk2_Fragment extends BaseFragment{
	View currview;
	LinearLayout tabsLayout;
	@Override
	public View createViewImpl(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {	
		
		// A null root with attach set to true returns the tree unattached.
		currview = inflater.inflate(R.layout.shuiqifuwu_fragment_zsk2_tab, null,true);
		((WebView) currview.findViewById(R.id.webview)).setWebViewClient(new com.neusoft.tax.fragment.shuiqifuwu.Zsk2WebViewClient(Zsk2_Fragment.this));
		// This is the same view as above, and only the latest setWebViewClient call counts, so
		// this plain WebViewClient takes the place of Zsk2WebViewClient.
		WebView webView = (WebView) currview.findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewClient());
		// 启用javascript  
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		// 开启 DOM storage API 功能  
		webSettings.setDomStorageEnabled(true);  
		//开启 database storage API 功能  
		webSettings.setDatabaseEnabled(true);   
		//Javascript可以使用openDatabase()方法去创建或访问数据库  
		String cacheDirPath = ((NashuifuwuActivity)getActivity()).getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();  
		webSettings.setDatabasePath(cacheDirPath);  
		  
		//Javascript可以使用 localstorage 和sessionstorage去存储持久数据。
		  //设置 Application Cache API的缓存路径  
		webSettings.setAppCacheEnabled(true);  
		String appCacheDir = ((NashuifuwuActivity)getActivity()).getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();  
		  
		// The URL is the server address from AppUtils.getServerUrl followed by the fixed path, and
		// it loads only after all settings are applied.
		webSettings.setAppCachePath(appCacheDir);
		
		((WebView) currview.findViewById(R.id.webview)).loadUrl(new AppUtils().getServerUrl(getActivity()) + "/nsfw/demo/cs1.jsp");
		
		return currview;
	}
	
}

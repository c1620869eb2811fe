/*
 * Fragment with a row of text tabs above a WebView. Each TextView in the tabs layout gets one
 * shared ZskTabClickListener, and the first child's tag is loaded as the starting URL. The WebView
 * then enables JavaScript, DOM storage, a database and an application cache in private app
 * directories, and finally receives ZskWebViewClient. The host must be a NashuifuwuActivity.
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
import android.widget.TextView;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class Zsk_Fragment extends BaseFragment{
	View currview;
	LinearLayout tabsLayout;
	@Override
	public View createViewImpl(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {	
		
		currview = inflater.inflate(R.layout.shuiqifuwu_fragment_zsk_tab, null,true);
		tabsLayout =(LinearLayout)currview.findViewById(R.id.tabs);
		ZskTabClickListener listener = new com.neusoft.tax.fragment.shuiqifuwu.ZskTabClickListener(Zsk_Fragment.this);
		for (int i = 0; i < tabsLayout.getChildCount(); i++) {
			// Children that are not TextViews are skipped and get no listener.
			if (tabsLayout.getChildAt(i) instanceof TextView) {
				((TextView) tabsLayout.getChildAt(i)).setOnClickListener(listener);
				// Only a TextView at index 0 starts a load, using its tag as the URL, so that tag
				// must not be null. This load starts before the settings below are applied.
				if (i == 0) {
					((WebView) currview.findViewById(R.id.webview)).loadUrl(((TextView) tabsLayout.getChildAt(i)).getTag().toString());
				}
			}
		}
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
		  
		// Once the cache path is set, ZskWebViewClient replaces the plain client installed above,
		// so later loads go through it.
		webSettings.setAppCachePath(appCacheDir);
		
		((WebView) currview.findViewById(R.id.webview)).setWebViewClient(new com.neusoft.tax.fragment.shuiqifuwu.ZskWebViewClient(Zsk_Fragment.this));
		
		return currview;
	}
	
}

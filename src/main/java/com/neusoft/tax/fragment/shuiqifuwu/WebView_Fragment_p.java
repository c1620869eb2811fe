/*
 * Fragment wrapping a WebView that uses WebFragmentPClient, with JavaScript, DOM storage, a
 * database and an application cache stored in private app directories. Unlike WebView_Fragment it
 * has no download listener, no wait dialog and no back navigation; callers only load pages through
 * loadUrl.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class WebView_Fragment_p extends BaseFragment{
	
	private WebView mWebView;
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		View view = inflater.inflate(R.layout.shuiqifuwu_fragment_zsk2_tab, null,true);
		mWebView = (WebView)view.findViewById(R.id.webview);
		//webview加载网页
		mWebView.setWebViewClient(new WebFragmentPClient(WebView_Fragment_p.this));
		
		//-------------设置缓存模式-------
		//允许js代码
		WebSettings webSettings = mWebView.getSettings();
		  webSettings.setJavaScriptEnabled(true);  
		  // 开启 DOM storage API 功能  
		  webSettings.setDomStorageEnabled(true);  
		  //开启 database storage API 功能  
		  webSettings.setDatabaseEnabled(true);   
		  //Javascript可以使用openDatabase()方法去创建或访问数据库  
		  String cacheDirPath = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();  
		  // The path comes from getDir, which creates the directory if it is missing.
		  webSettings.setDatabasePath(cacheDirPath);  
		  
		  //Javascript可以使用 localstorage 和sessionstorage去存储持久数据。
		  //设置 Application Cache API的缓存路径  
		  webSettings.setAppCacheEnabled(true);  
		  String appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();  
		
		  webSettings.setAppCachePath(appCacheDir);  
		return view;
	}
	
	public void loadUrl(String url){
		// Before createViewImpl has run, mWebView is null and the URL is dropped rather than
		// queued.
		if (mWebView != null) {
			mWebView.loadUrl(url);
		}		
	}
   
	
}

/*
 * Fragment wrapping a WebView that uses WebFragmentClient for page loads and
 * WebFragmentDownloadListener for downloads. JavaScript, DOM storage, a database and an
 * application cache are enabled in private app directories. Tab listeners drive it through
 * loadUrl, and canGoBack and goBack forward to the WebView.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

public class WebView_Fragment extends BaseFragment{
	
	/**
	 * Null until createViewImpl runs. Every public method checks it first, so calls made before
	 * the view exists are ignored.
	 */
	WebView mWebView;
	boolean isClickTab;
	Dialog pdDialog;
	public boolean canGoBack() {
		if (mWebView != null) {
			return mWebView.canGoBack();
		} else {
			return false;
		}
	}
	@Override
	public View createViewImpl(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {	
		// With a null root the attach flag has no effect, so the inflated tree is returned
		// unattached for the fragment framework to add.
		View view = inflater.inflate(R.layout.shuiqifuwu_fragment_zsk2_tab, null,true);
		mWebView = (WebView)view.findViewById(R.id.webview);
		//webview加载网页
		mWebView.setWebViewClient(new WebFragmentClient(WebView_Fragment.this));
        //webview文件下载页面
		mWebView.setDownloadListener(new WebFragmentDownloadListener(WebView_Fragment.this));
		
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
		  webSettings.setDatabasePath(cacheDirPath);  
		  
		  //Javascript可以使用 localstorage 和sessionstorage去存储持久数据。
		  //设置 Application Cache API的缓存路径  
		  webSettings.setAppCacheEnabled(true);  
		  String appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();  
		  webSettings.setAppCachePath(appCacheDir);  
		return view;
	}
	public void loadUrl(String url){
		if (mWebView != null) {
			// The wait dialog is kept in pdDialog, and isClickTab is set once the load starts;
			// this class never resets either of them.
			pdDialog = new AppUtils().showProgressDialog(getActivity(), "", "请稍候");
			mWebView.loadUrl(url);
			isClickTab = true;
		}
	}    
	public void goBack() {
		if (mWebView != null) {
			mWebView.goBack();
		}		
	}
}

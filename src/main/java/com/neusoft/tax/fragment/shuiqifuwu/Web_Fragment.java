/*
 * Fragment that shows the current menu entry in a WebView. It enables JavaScript, DOM storage, a
 * database and an application cache in private app directories, then loads the key of the host's
 * current menu as the page URL. The host must be a Nashuifuwu_Main_Activity with a menu already
 * set, and MenuClickHandler sets it before swapping fragments.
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

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class Web_Fragment extends BaseFragment{
	View currview;
	LinearLayout tabsLayout;
	@Override
	public View createViewImpl(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {	
		
		currview = inflater.inflate(R.layout.shuiqifuwu_fragment_zsk2_tab, null,true);
		((WebView) currview.findViewById(R.id.webview)).setWebViewClient(new com.neusoft.tax.fragment.shuiqifuwu.WebPageClient(Web_Fragment.this));
		// This is the same view as the line above. setWebViewClient keeps only the latest client,
		// so this plain WebViewClient takes the place of WebPageClient.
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
		String cacheDirPath = ((Nashuifuwu_Main_Activity)getActivity()).getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();  
		webSettings.setDatabasePath(cacheDirPath);  
		  
		//Javascript可以使用 localstorage 和sessionstorage去存储持久数据。
		  //设置 Application Cache API的缓存路径  
		webSettings.setAppCacheEnabled(true);  
		String appCacheDir = ((Nashuifuwu_Main_Activity)getActivity()).getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();  
		  
		// Once the cache path is set, the menu key is passed to loadUrl unchanged and serves as
		// the URL.
		webSettings.setAppCachePath(appCacheDir);
		
		// 加载当前菜单对应的地址
		((WebView) currview.findViewById(R.id.webview)).loadUrl(((Nashuifuwu_Main_Activity)getActivity()).getMenuVo().getKey());
		
		return currview;
	}
	
}

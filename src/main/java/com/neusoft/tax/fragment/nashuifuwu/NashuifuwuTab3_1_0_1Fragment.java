/*
 * Hosts a server page in a WebView: after inflation, the WebView gets a custom client and settings
 * that enable JavaScript, DOM storage, a web database and an app cache in private app directories,
 * then loads a list URL built from the configured server address.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

public class NashuifuwuTab3_1_0_1Fragment extends BaseFragment {
	View rootView;
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root the attach flag has no effect, and the layout's own root view is
		// returned.
		rootView=inflater.inflate(R.layout.fragment_nashuifuwu_tab3_1_0_1, null, true);
		((WebView)rootView.findViewById(R.id.webview)).setWebViewClient(new Tab3_1_0_1WebViewClient(this));
		
		WebView mWebView = (WebView) rootView.findViewById(R.id.webview);
		mWebView.setWebViewClient(new Tab3_1_0_1WebViewClient(this));
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);

		// The cast requires the host activity to be a NashuifuwuActivity; otherwise a
		// ClassCastException is thrown.
		String databasePath = ((NashuifuwuActivity) getActivity())
				.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(databasePath);

		webSettings.setAppCacheEnabled(true);
		String appCachePath = ((NashuifuwuActivity) getActivity())
				.getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);

		((WebView) rootView.findViewById(R.id.webview))
				.loadUrl(new AppUtils().getServerUrl(getActivity()) + "/nsfw/wsyyAction.do?method=showWsyyList");
		return rootView;
	}
}

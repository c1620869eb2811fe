/*
 * Lets the Back key step back through the web view's history while there is any.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

class WebViewBackKeyListener implements android.view.View.OnKeyListener {
	final WebAppCoreListener webAppCoreListener;
	private final WebView web;

	WebViewBackKeyListener(WebAppCoreListener webAppCoreListener,WebView web) {
		this.webAppCoreListener = webAppCoreListener;
		this.web = web;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean flag=false;
		// Only a Back key-down with history is consumed; every other event returns false and
		// passes on, so Back with no history reaches the host.
		if (event.getAction()==KeyEvent.ACTION_DOWN&&web.canGoBack()&&keyCode==KeyEvent.KEYCODE_BACK) {  
			web.goBack();
			flag=true;
		}  
		return flag;
	}

}

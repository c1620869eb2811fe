/*
 * Object exposed to page JavaScript. openJs shows a dialog and stores it in the listener's dialog
 * field; closeJs dismisses whatever that field currently holds. The two calls share that one field
 * with WebAppCoreListener.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.neusoft.tax.fragment.shuiqifuwu.util.DialogUtil;

public class JsBridge {
	final WebAppCoreListener webAppCoreListener;
	private Activity context;
	public JsBridge(WebAppCoreListener webAppCoreListener, Activity context) {
		this.webAppCoreListener=webAppCoreListener;
		this.context=context;
	}

	@JavascriptInterface
	public void closeJs() {
		DialogUtil.dissmissDialog(webAppCoreListener.dialog);
	}
	
	@JavascriptInterface
	public void openJs() {
		webAppCoreListener.dialog = DialogUtil.showDialog(context);
	}
	
}

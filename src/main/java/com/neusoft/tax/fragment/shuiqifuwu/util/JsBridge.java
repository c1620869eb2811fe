package com.neusoft.tax.fragment.shuiqifuwu.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Methods that page JavaScript can call through the Android interface.
 */
public class JsBridge {
	 final WebViewController owner;
     private Activity context;
     public JsBridge(WebViewController webViewController,Activity context){
    	 owner=webViewController;
    	 this.context=context; 
     }
     
     // Page script calls these on the bridge's own thread; the dialog work is posted to the main
     // thread, in call order.
     @JavascriptInterface
     public void closeJs() {
    	 context.runOnUiThread(new Runnable() {
    		 @Override
    		 public void run() {
    			 DialogUtil.dissmissDialog(owner.dialog);
    		 }
    	 });
     }

     @JavascriptInterface
     public void openJs() {
    	 context.runOnUiThread(new Runnable() {
    		 @Override
    		 public void run() {
    			 // Replaces the owner's dialog reference, so a later closeJs dismisses the newest dialog.
    			 owner.dialog=DialogUtil.showDialog(context);
    		 }
    	 });
     }
}

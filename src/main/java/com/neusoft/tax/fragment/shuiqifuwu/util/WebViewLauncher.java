/*
 * Hosts an SDK-driven web page inside an activity. It inflates the html layout, sets the title
 * text, creates a WebViewController aimed at the layout's frame, starts EntryProxy in WEBVIEW
 * mode, and then makes the layout the activity's content view.
 */
package com.neusoft.tax.fragment.shuiqifuwu.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.neusoft.tax.R;

import io.dcloud.EntryProxy;
import io.dcloud.sdk.SDK;

public class WebViewLauncher {
	
	public static void init(Bundle saveInstanceState,EntryProxy mEntryProxy,Activity activity,String launchPage,String title){
		// Runs only when the given proxy is null. The new proxy is assigned to the parameter, so
		// the caller's own variable is not updated.
		if (mEntryProxy == null)
		{
				// The ProgressDialog is created but not shown here. WebViewController dismisses it
				// after the page is attached.
				ProgressDialog dialog=null;
				dialog=new ProgressDialog(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                View view = inflater.inflate(R.layout.html, null);
                TextView titleText=(TextView)view.findViewById(R.id.tv_title);
                titleText.setText(title);
                FrameLayout rootView =(FrameLayout) view.findViewById(R.id.frame);
				WebViewController webview=new WebViewController(activity,rootView,launchPage,dialog);
				mEntryProxy=EntryProxy.init(activity, webview);
				mEntryProxy.onCreate(saveInstanceState, SDK.IntegratedMode.WEBVIEW, webview);
                activity.setContentView(view);
		}
	}
}

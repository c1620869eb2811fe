// Stand-in for the DCloud 5+ runtime (io.dcloud.EntryProxy): a plain host that runs the app's core listener and
// shows the pages it asks for in Android WebViews; it has no 5+ JavaScript bridge.
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.DHInterface.ICore;
import io.dcloud.DHInterface.IOnCreateSplashView;
import io.dcloud.DHInterface.ISysEventListener.SysEventType;
import io.dcloud.adapter.util.PlatformUtil;
import io.dcloud.sdk.SDK;

public class EntryProxy implements ICore {

	private final Activity activity;
	private final ICore.ICoreStatusListener listener;
	private final List<WebView> webviews = new ArrayList<WebView>();
	private boolean stopped;

	private EntryProxy(Activity activity, ICore.ICoreStatusListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public static EntryProxy init(Activity activity, ICore.ICoreStatusListener listener) {
		PlatformUtil.setContext(activity.getApplicationContext());
		return new EntryProxy(activity, listener);
	}

	public Activity getActivity() {
		return activity;
	}

	/** Starts the core (no splash view): the listener configures it (onCoreReady), then creates and attaches its pages (onCoreInitEnd). */
	public void onCreate(Bundle savedInstanceState, SDK.IntegratedMode mode, IOnCreateSplashView splash) {
		SDK.initSDK(this);
		listener.onCoreReady(this);
		listener.onCoreInitEnd(this);
	}

	/** Called by SDK for each web view it creates while this core is current. */
	public void addWebview(WebView webview) {
		webviews.add(webview);
	}

	/** The stand-in handles no system event itself (the pages' own key listeners walk their history). */
	public boolean onExecute(SysEventType type, Object args) {
		return false;
	}

	/** Stops the core: its web views leave their containers. */
	public void onStop() {
		if (stopped) {
			return;
		}
		stopped = true;
		listener.onCoreStop();
		for (WebView webview : webviews) {
			if (webview.getParent() instanceof ViewGroup) {
				((ViewGroup) webview.getParent()).removeView(webview);
			}
			webview.destroy();
		}
		webviews.clear();
	}

	public void onPause() {
		for (WebView webview : webviews) {
			webview.onPause();
		}
	}

	public void onResume() {
		for (WebView webview : webviews) {
			webview.onResume();
		}
	}

	public void onNewIntent(Intent intent) {
	}

	public void onConfigurationChanged(int orientation) {
	}
}

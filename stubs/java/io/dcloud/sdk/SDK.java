// Stand-in for the DCloud 5+ runtime (io.dcloud.sdk.SDK): creates Android WebViews for pages and attaches them.
package io.dcloud.sdk;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.dcloud.DHInterface.ICore;
import io.dcloud.DHInterface.IWebview;
import io.dcloud.EntryProxy;

public final class SDK {

	public enum IntegratedMode {
		WEBVIEW
	}

	private static EntryProxy core;

	private SDK() {
	}

	public static void initSDK(ICore coreHandler) {
		core = (EntryProxy) coreHandler;
	}

	/** The stand-in has no 5+ bridge: registered JS APIs, features and custom paths are not used. */
	public static void registerJsApi(String featureName, String className, String content) {
	}

	public static void requestFeature(String feature, String param, boolean autoStart) {
	}

	public static void loadCustomPath(String path) {
	}

	/** A web view of the current core showing the page (none for an empty URL). */
	public static IWebview createWebview(String url) {
		final WebView webview = new WebView(core.getActivity());
		webview.setWebViewClient(new WebViewClient());
		core.addWebview(webview);
		if (url != null && url.length() > 0) {
			webview.loadUrl(url);
		}
		return new IWebview() {
			@Override
			public WebView obtainWebview() {
				return webview;
			}
		};
	}

	public static void attach(ViewGroup container, IWebview webview) {
		container.addView(webview.obtainWebview(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}

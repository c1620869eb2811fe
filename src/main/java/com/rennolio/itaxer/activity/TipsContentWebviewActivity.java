/*
 * Shows one tip article in a WebView. The page URL is the app domain's base URL followed by the
 * helperBean extra's url, and the bean's title goes in the title bar. A cancellable spinner is
 * shown when a network is available, otherwise an error toast. The page is loaded, with JavaScript
 * on and TipsContentHelper exposed to scripts as imagelistner, only when its host matches the base
 * URL's host; the TipsWebChromeClient is set in either case.
 */
package com.rennolio.itaxer.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.HelperBean;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.ImageToastUtil;
import com.rennolio.itaxer.util.NetworkUtil;

@SuppressLint("JavascriptInterface") public class TipsContentWebviewActivity extends BaseActivity{
	private TextView titleView;
	ProgressDialog loadingDialog;
	private EtaxApplication app;
	private WebView webView;

	private String url;
	private String title;
	private HelperBean helperBean = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("tips_webview", "layout",
				getPackageName()));
		initViews();
	}

	public void initViews() {
		app = (EtaxApplication) getApplication();
		Intent intent = getIntent();
		// The helperBean extra must be present; without it, the getUrl call below throws.
		helperBean = (HelperBean) intent.getSerializableExtra("helperBean");
		// An empty path yields the base URL, which serves both as the page prefix and as the host
		// reference for isSameHost.
		String baseUrl = UrlBuilder.buildUrl(app.getDomain(), "");
		this.url = baseUrl + helperBean.getUrl();
		this.title = helperBean.getTitle();
		titleView = (TextView) findViewById(getResources().getIdentifier(
				"tv_title", "id", getPackageName()));
		titleView.setText(this.title);

		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			loadingDialog = new ProgressDialog(TipsContentWebviewActivity.this);
			loadingDialog.setMessage("loading......");
			loadingDialog.setCancelable(true);
			loadingDialog.setIndeterminate(false);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.show();
		} else {
			ImageToastUtil.show(
					this,
					"请检查网络",
					getResources().getIdentifier("error", "drawable",
							getPackageName()), Toast.LENGTH_SHORT);
		}
		webView = (WebView) findViewById(getResources().getIdentifier(
				"webview", "id", getPackageName()));
		// Hosts are compared ignoring case, so example.org and EXAMPLE.org match; if the joined
		// URL points at another host, nothing is loaded and no bridge is added.
		if (isSameHost(baseUrl, this.url)) {
			webView.loadUrl(this.url);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.addJavascriptInterface(new TipsContentHelper(this, this),
					"imagelistner");
		}
		webView.setWebChromeClient(new TipsWebChromeClient(this));
	}

	/**
	 * Returns false when the base URL has no host; a target with no host never matches, because
	 * equalsIgnoreCase(null) is false.
	 */
	private static boolean isSameHost(String baseUrl, String targetUrl) {
		String baseHost = Uri.parse(baseUrl).getHost();
		return baseHost != null
				&& baseHost.equalsIgnoreCase(Uri.parse(targetUrl).getHost());
	}

	Handler handler = new TipsWebviewHandler(this);

	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void back(View view) {
		finishWithAnimation();
	}
}

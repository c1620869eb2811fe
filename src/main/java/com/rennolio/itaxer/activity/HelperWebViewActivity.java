/*
 * Shows one article, given as a HelperBean in the starting intent, in a web view with a bar of
 * actions under it. onCreate reads the user's token and id from prefs, takes the article's fields
 * from the bean, finds the views, shows a spinner, starts two ArticleActionThread runs (codes 3
 * and 4) and then loads the page with JavaScript on. The bar's back, forward, favourite and praise
 * buttons share one HelperWebViewClickListener, while the title's back button, the arrow and the
 * menu's tips entry come to onClick here.
 */
package com.rennolio.itaxer.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.HelperBean;
import com.rennolio.itaxer.util.AnimationUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import org.json.JSONObject;

/**
 * The article reader: shows an article of a 税信号 account in a web view, with back and forward, its praise count and
 * praise button, its favourite state and favourite button, and a menu that opens the article's tips (实操技巧).
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class HelperWebViewActivity extends BaseActivity implements View.OnClickListener {

	/** Which request the shared response listener answers: 1 praise, 2 favourite, 3 favourite state. */
	int actionType;
	/** 4 while the praise count is asked for, 5 once it came. */
	int loadState;

	// Set once in onCreate: the token and user id from prefs, the rest from the HelperBean.
	String accessToken, userId, articleId, title, url, publisher;

	EtaxApplication config;
	PrefsHelper prefs;
	ProgressDialog progressDialog;
	View errorView;

	ImageButton backButton, forwardButton;
	View favoriteButton, praiseButton;
	ImageView praiseIcon, collectIcon, arrowView;
	TextView praiseCountView, collectText;
	boolean collected;

	WebView webView;
	Handler handler = new HelperWebViewHandler(this);

	private HelperBean helperBean;
	private ImageButton titleBackButton;
	private PopupWindow menuPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout, like every view below, is looked up by name at run time rather than through
		// a generated constant.
		setContentView(getResources().getIdentifier("helper_webview", "layout", getPackageName()));

		config = (EtaxApplication) getApplication();
		prefs = PrefsHelper.getInstance(getApplicationContext());
		accessToken = prefs.getString("userToken");
		userId = prefs.getString("userServerId");

		// The intent must carry a HelperBean under "helperBean"; without one getSerializableExtra
		// returns null and the next line throws.
		helperBean = (HelperBean) getIntent().getSerializableExtra("helperBean");
		articleId = helperBean.getArticle_id();
		title = helperBean.getArticleTitle();
		url = helperBean.getUrl();
		publisher = helperBean.getTax_name();

		// Must run before the web view is set up below, since initViews is what assigns webView.
		initViews();

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("loading......");
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The spinner is up before the two threads start and before the page begins to load.
		progressDialog.show();

		new ArticleActionThread(this, 3).start();
		new ArticleActionThread(this, 4).start();

		webView.getSettings().setJavaScriptEnabled(true);
		// Page script reaches this object as window.imagelistner, so the name must match what the
		// page calls.
		webView.addJavascriptInterface(new ActivityContextHolder(this, this), "imagelistner");
		webView.setWebViewClient(new HelperWebViewClient(this));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		// Loading starts only after both clients are set, so the first page's callbacks reach
		// them.
		webView.loadUrl(url);
	}

	// Resolves a view id from its name; getIdentifier gives 0 when there is no such id.
	private int id(String name) {
		return getResources().getIdentifier(name, "id", getPackageName());
	}

	private void initViews() {
		titleBackButton = (ImageButton) findViewById(id("btn_back"));
		TextView titleView = (TextView) findViewById(id("tv_title"));
		titleView.setText(publisher);

		webView = (WebView) findViewById(id("webview"));
		errorView = findViewById(id("helper_error"));
		backButton = (ImageButton) findViewById(id("helper_back"));
		forwardButton = (ImageButton) findViewById(id("helper_forward"));
		praiseButton = findViewById(id("helper_praise"));
		praiseIcon = (ImageView) findViewById(id("helper_praise_icon"));
		praiseCountView = (TextView) findViewById(id("helper_praise_count"));
		favoriteButton = findViewById(id("helper_collect"));
		collectIcon = (ImageView) findViewById(id("helper_collect_icon"));
		collectText = (TextView) findViewById(id("helper_collect_text"));
		arrowView = (ImageView) findViewById(id("helper_more"));

		// Appends the bean's count to 赞, e.g. "12" gives 赞12, while a null count leaves just 赞.
		praiseCountView.setText("赞" + (helperBean.getPraiseCount() == null ? "" : helperBean.getPraiseCount()));

		// One listener instance serves all four bar buttons.
		HelperWebViewClickListener clickListener = new HelperWebViewClickListener(this);
		backButton.setOnClickListener(clickListener);
		forwardButton.setOnClickListener(clickListener);
		favoriteButton.setOnClickListener(clickListener);
		praiseButton.setOnClickListener(clickListener);
		titleBackButton.setOnClickListener(this);
		arrowView.setOnClickListener(this);
	}

	final Response.Listener<JSONObject> createResponseListener() {
		return new PraiseCollectResponseListener(this);
	}

	final Response.ErrorListener createErrorListener() {
		return new HelperErrorListener(this);
	}

	/**
	 * Lets back and forward be pressed only where the web view can go.
	 */
	final void updateNavigation() {
		backButton.setEnabled(webView.canGoBack());
		forwardButton.setEnabled(webView.canGoForward());
	}

	/**
	 * Drops the menu under the arrow (turned to a cross) with the entry to the article's tips.
	 */
	private void showMenu() {
		// Each opening inflates a fresh menu and replaces menuPopup, the window onClick later
		// dismisses.
		View contentView = View.inflate(this,
				getResources().getIdentifier("helper_menu", "layout", getPackageName()), null);
		contentView.findViewById(id("helper_menu_tips")).setOnClickListener(this);
		menuPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// A background is set so that, with outside touch on, a tap outside closes the popup; the
		// true above makes it focusable.
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
		menuPopup.setOutsideTouchable(true);
		menuPopup.setOnDismissListener(new PopupDismissListener(this));
		// The arrow turns from 0 to 45 degrees as the menu drops.
		RotateAnimation animation = AnimationUtil.createRotateAnimation(0, 45.0f);
		arrowView.startAnimation(animation);
		menuPopup.showAsDropDown(arrowView);
	}

	@Override
	public void onClick(View v) {
		if (v == titleBackButton) {
			finishWithAnimation();
		} else if (v == arrowView) {
			showMenu();
		} else if (v.getId() == id("helper_menu_tips")) {
			menuPopup.dismiss();
			Intent intent = new Intent(this, TipsActivity.class);
			// The same bean goes on, so the tips screen gets this article.
			intent.putExtra("helperBean", helperBean);
			startActivity(intent);
		}
	}
}

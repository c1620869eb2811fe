/*
 * Screen for the practical tips of one article. The article id comes from a helperBean extra, or
 * from a collectBean extra when helperBean is absent, and the access token comes from preferences.
 * When a network is available, it shows a spinner that cannot be cancelled and starts a background
 * thread running a TipsFetchThread given this activity; with no network, it only shows an error
 * toast.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.CollectBean;
import com.rennolio.itaxer.bean.HelperBean;
import com.rennolio.itaxer.util.ImageToastUtil;
import com.rennolio.itaxer.util.MyListView;
import com.rennolio.itaxer.util.NetworkUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 实操技巧
 */
public class TipsActivity extends BaseActivity {
	private TextView titleView;
	MyListView listView;
	ProgressDialog loadingDialog;
	EtaxApplication app;
	String accessToken;
	private PrefsHelper prefs;

	List<HelperBean> helpers;

	/**
	 * Set once in initViews from whichever bean extra is present.
	 */
	String articleId;

	private HelperBean helperBean = null;
	private CollectBean collectBean = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("tips", "layout",
				getPackageName()));
		initViews();
	}

	final Response.Listener<JSONObject> createResponseListener() {
		return new TipsResponseListener(this);
	}

	final Response.ErrorListener createErrorListener() {
		return new TipsErrorListener(this);
	}

	public void initViews() {
		app = (EtaxApplication) getApplication();
		titleView = (TextView) findViewById(getResources().getIdentifier(
				"tv_title", "id", getPackageName()));
		titleView.setText(getString(getResources().getIdentifier(
				"webview_tips", "string", getPackageName())));

		Intent intent = getIntent();
		helperBean = (HelperBean) intent.getSerializableExtra("helperBean");
		collectBean = (CollectBean) intent.getSerializableExtra("collectBean");
		// helperBean takes priority; with neither extra present, collectBean is null and the else
		// branch throws a NullPointerException.
		if (helperBean != null) {
			articleId = helperBean.getArticle_id();
		} else {
			articleId = collectBean.getArticle_id();
		}
		prefs = PrefsHelper.getInstance(getApplicationContext());
		accessToken = prefs.getString("userToken");

		// With setCancelable(false) the back key cannot close the spinner, so it stays up until
		// code dismisses it.
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			loadingDialog = new ProgressDialog(TipsActivity.this);
			loadingDialog.setMessage("loading......");
			loadingDialog.setCancelable(false);
			loadingDialog.setIndeterminate(false);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.show();
			// The fetch runs off the main thread and holds this activity for as long as it runs.
			Thread thread = new Thread(new TipsFetchThread(this));
			thread.start();
		} else {
			ImageToastUtil.show(
					this,
					"请检查网络",
					getResources().getIdentifier("error", "drawable",
							getPackageName()), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void back(View view) {
		// Exits through finishWithAnimation rather than a plain finish.
		finishWithAnimation();
	}
}

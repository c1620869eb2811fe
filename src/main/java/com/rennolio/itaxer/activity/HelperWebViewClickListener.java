/*
 * Handles the toolbar buttons of HelperWebViewActivity by comparing the clicked view with the
 * activity's button fields. Back and forward step through the web view's history when it allows.
 * Favorite and praise check login or network state on the UI thread, then start an
 * ArticleActionThread (type 2 or 1) so the request is built off the UI thread.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.ImageToastUtil;
import com.rennolio.itaxer.util.NetworkUtil;

class HelperWebViewClickListener implements View.OnClickListener {

	final HelperWebViewActivity activity;

	HelperWebViewClickListener(HelperWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v == activity.backButton) {
			if (activity.webView.canGoBack()) {
				activity.webView.goBack();
			}
		} else if (v == activity.forwardButton) {
			if (activity.webView.canGoForward()) {
				activity.webView.goForward();
			}

		} else if (v == activity.favoriteButton) {
			// Token and user id are read from prefs on every click, so a login made after the page
			// opened is picked up; if either is empty, a login toast is shown and nothing is sent.
			activity.accessToken = activity.prefs.getString("userToken");
			activity.userId = activity.prefs.getString("userServerId");
			if (TextUtils.isEmpty(activity.accessToken)
					|| TextUtils.isEmpty(activity.userId)) {
				DialogUtil.showToast(activity.getApplicationContext(), "请先登陆",
						Toast.LENGTH_SHORT);
				return;
			}
			// When collected is already set, no request is sent; only a toast and the label
			// change.
			if (!activity.collected) {
				if (NetworkUtil.isNetworkAvailable(activity
						.getApplicationContext())) {

					activity.progressDialog = new ProgressDialog(activity);
					activity.progressDialog.setMessage("正在收藏");
					// Making the dialog non-cancellable keeps the back key from closing it while
					// the favorite request is pending.
					activity.progressDialog.setCancelable(false);
					activity.progressDialog.setIndeterminate(false);
					activity.progressDialog
							.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					activity.progressDialog.show();
					new Thread(new ArticleActionThread(activity, 2)).start();
				} else {
					ImageToastUtil
							.show(activity,
									"请检查网络",
									activity.getResources()
											.getIdentifier("error",
													"drawable",
													activity.getPackageName()),
									Toast.LENGTH_SHORT);
				}
			} else {
				if (NetworkUtil.isNetworkAvailable(activity
						.getApplicationContext())) {
					ImageToastUtil
							.show(activity,
									"已收藏过",
									activity.getResources()
											.getIdentifier("success",
													"drawable",
													activity.getPackageName()),
									Toast.LENGTH_SHORT);
					activity.collectText.setText("已收藏");
				} else {
					ImageToastUtil
							.show(activity,
									"请检查网络",
									activity.getResources()
											.getIdentifier("error",
													"drawable",
													activity.getPackageName()),
									Toast.LENGTH_SHORT);
				}
			}
		} else if (v == activity.praiseButton) {
			if (NetworkUtil.isNetworkAvailable(activity
					.getApplicationContext())) {
				// Praise has no login check and no progress dialog here; the thread fills the
				// request from the activity's current token and article id.
				new Thread(new ArticleActionThread(activity, 1)).start();
			} else {
				ImageToastUtil.show(
						activity,
						"请检查网络",
						activity.getResources().getIdentifier("error",
								"drawable", activity.getPackageName()), Toast.LENGTH_SHORT);
			}
		}
	}

}

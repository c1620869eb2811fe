/*
 * Sends one of four article requests for a HelperWebViewActivity on a background thread, chosen by
 * the type given to the constructor: 1 praises the article, 2 adds it to favorites, 3 asks whether
 * it is already a favorite, and 4 asks for its praise count. Each branch reads the token, ids and
 * article fields from the activity, records the request kind in actionType or loadState, and
 * queues a POST through RequestQueueHolder. Every branch passes the listeners from the activity's
 * createResponseListener and createErrorListener, so the replies are handled by the activity.
 */
package com.rennolio.itaxer.activity;

import com.neusoft.tax.base.AppUtils;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.SignedPostRequest;
import com.rennolio.itaxer.service.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作 1点赞 2收藏 3查看收藏状态 4查看点赞数
 */
class ArticleActionThread extends Thread {
	/**
	 * Request kind, 1 to 4; any other value makes run queue nothing.
	 */
	private int type = 0;
	final HelperWebViewActivity activity;

	public ArticleActionThread(HelperWebViewActivity activity, int i) {
		super();
		this.activity = activity;
		this.type = i;
	}

	public void run() {
		super.run();
		Map<String, String> params = null;
		// Praise and count requests go to the configured domain through ContextPostRequest, while
		// favorite requests (types 2 and 3) go to the AppUtils server URL through
		// SignedPostRequest with a fixed province value.
		if (this.type == 1) {
			this.activity.actionType = 1;
			params = new HashMap<String, String>();
			params.put("access_token", activity.accessToken);
			params.put("article_id", activity.articleId);
			RequestQueueHolder.add(ContextPostRequest.newInstance(
					UrlBuilder.buildUrl(activity.config.getDomain(),
							"/v2/Tax/do_praise"),
					activity.createResponseListener(),
					activity.createErrorListener(), params));
		} else if (this.type == 2) {
			// A missing publisher is sent as an empty string, so the favorite request keeps that
			// key with a non-null value.
			if (activity.publisher == null) {
				activity.publisher = "";
			}
			activity.actionType = 2;
			params = new HashMap<String, String>();
			params.put("access_token", activity.accessToken);
			params.put("user_id", activity.userId);
			params.put("article_id", activity.articleId);
			params.put("title", activity.title);
			params.put("url", activity.url);
			params.put("publisher", activity.publisher);
			params.put("province", "湖北省");
			RequestQueueHolder.add(SignedPostRequest.newInstance(
					new AppUtils().getServerUrl(activity)
							+ "/etax_admin/?app=api&mod=Tax&act=do_favorite",
					activity.createResponseListener(),
					activity.createErrorListener(), params));
		} else if (this.type == 3) {
			activity.actionType = 3;
			params = new HashMap<String, String>();
			params.put("access_token", activity.accessToken);
			params.put("user_id", activity.userId);
			params.put("article_id", activity.articleId);
			params.put("province", "湖北省");
			RequestQueueHolder.add(SignedPostRequest.newInstance(
					new AppUtils().getServerUrl(activity)
							+ "/etax_admin/?app=api&mod=Tax&act=checkfavorite",
					activity.createResponseListener(),
					activity.createErrorListener(), params));
		} else if (this.type == 4) {
			// The count request sets loadState instead of actionType, so an action already in
			// progress keeps its actionType.
			activity.loadState = 4;
			params = new HashMap<String, String>();
			params.put("article_id", activity.articleId);
			RequestQueueHolder.add(ContextPostRequest
					.newInstance(UrlBuilder.buildUrl(activity.config
							.getDomain(), "/v2/Tax/get_praise_count"),
							activity.createResponseListener(),
							activity.createErrorListener(), params));
		}
	}
}

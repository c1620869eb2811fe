/*
 * Parses a JSON reply for the article list, updates TaxChatArticleListActivity's shared lists and
 * then posts to its handler, which redraws the articles on what 1. Code 0 means success; 10000
 * means no data and shows a toast; any other code posts 0.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxchatArticleBean;
import com.rennolio.itaxer.bean.TaxchatArticleCategoryBean;
import com.rennolio.itaxer.bean.parser.TaxchatArticleCategoryParser;
import com.rennolio.itaxer.bean.parser.TaxchatArticleParser;
import com.rennolio.itaxer.util.DialogUtil;

import java.util.List;

import org.json.JSONObject;

class TaxChatArticleResponseListener implements Response.Listener {
	final TaxChatArticleListActivity activity;

	TaxChatArticleResponseListener(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleResponse(JSONObject response) {

		Message msg = new Message();
		if (response.optInt("code", -1) == 0) {
			// Page 1 starts a fresh list; later pages are appended to the articles already held.
			if (this.activity.pageNumber == 1)
				this.activity.articles.clear();
			TaxchatArticleParser taxchatArticleParser = new TaxchatArticleParser();
			TaxchatArticleCategoryParser taxchatArticleCategoryParser = new TaxchatArticleCategoryParser();
			try {
				List<TaxchatArticleBean> taxchatArticleBeans = taxchatArticleParser
						.parseList(response.optJSONArray("items"));
				// A reply with category_id 0 also carries the popup categories and the feedback
				// categories that TaxChatOpinionClickListener reads.
				if (response.optInt("category_id", -1) == 0) {
					List<TaxchatArticleCategoryBean> categoryBeans = taxchatArticleCategoryParser
							.parseList(response
									.optJSONArray("taxchat_category"));
					this.activity.articleCategories.clear();
					this.activity.articleCategories.addAll(categoryBeans);
					this.activity.feedbackCategories = taxchatArticleCategoryParser
							.parseList(response
									.optJSONArray("opinion_category"));
				} else if (this.activity.tabCategories.size() == 1) {
					// Reached when tabCategories holds only the "全部" entry set by
					// TaxChatCategoryClickListener, so the subcategory tabs are filled and built
					// once per category choice.
					List<TaxchatArticleCategoryBean> categoryBeans = taxchatArticleCategoryParser
							.parseList(response
									.optJSONArray("taxchat_category"));
					this.activity.tabCategories.addAll(categoryBeans);
					this.activity.buildCategoryTabs();
				}
				this.activity.articles.addAll(taxchatArticleBeans);
			} catch (AppException e) {
				e.printStackTrace();
				msg.what = 0;
			}
			msg.what = 1;
		} else if (response.optInt("code", -1) == 10000) {
			msg.what = 0;
			DialogUtil.showToast(
					activity.getApplicationContext(),
					activity.getString(activity
							.getResources()
							.getIdentifier("no_return_data",
									"string", activity.getPackageName())),
					Toast.LENGTH_SHORT);
		} else {
			msg.what = 0;
		}
		this.activity.handler.sendMessage(msg);
		// Once more than nine articles are held (for example ten after the first page), pulling
		// from the bottom is enabled too, which lets TaxChatArticleRefreshListener ask for the
		// next page.
		if (this.activity.articles.size() > 9)
			this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void onResponse(Object object) {
		handleResponse((JSONObject) object);
	}
}

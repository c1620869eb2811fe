/*
 * Switches the article list to the tapped subcategory tab: it marks only that tab as selected,
 * takes its category id from tabCategories, and reloads from page 1 behind a progress dialog.
 */
package com.rennolio.itaxer.activity;

import android.view.View;

import com.rennolio.itaxer.bean.TaxchatArticleCategoryBean;
import com.rennolio.itaxer.util.DialogUtil;

class TaxChatArticleTabClickListener implements View.OnClickListener {
	final TaxChatArticleListActivity activity;

	TaxChatArticleTabClickListener(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < this.activity.categoryLayout.getChildCount(); i++) {
			View view = this.activity.categoryLayout.getChildAt(i);
			if (view != v) {
				view.setSelected(false);
			} else {
				view.setSelected(true);
			}
		}
		// The tab view's id is used as its index in tabCategories, so tabs need ids 0, 1, 2… in
		// list order.
		this.activity.categoryId = ((TaxchatArticleCategoryBean) this.activity.tabCategories
				.get(v.getId())).getId();
		// Another category's articles start again from page 1.
		this.activity.pageNumber = 1;
		this.activity.progressDialog = DialogUtil.showProgress(this.activity);
		this.activity.loadArticles();
	}
}

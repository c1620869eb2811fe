/*
 * Handles a choice in the category popup: the chosen entry of articleCategories becomes
 * categoryId, tabCategories is reset to one "全部" tab for that id, and articles reload from page 1.
 * The one-entry tab list makes TaxChatArticleResponseListener fill and build the subcategory tabs
 * from the next reply.
 */
package com.rennolio.itaxer.activity;

import com.rennolio.itaxer.bean.TaxchatArticleCategoryBean;
import com.rennolio.itaxer.ui.ItemClickListener;
import com.rennolio.itaxer.ui.PopupMenu;
import com.rennolio.itaxer.util.DialogUtil;

class TaxChatCategoryClickListener implements
		ItemClickListener {
	final TaxChatArticleListActivity activity;

	TaxChatCategoryClickListener(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemAction(PopupMenu popupMenu, int position, int id) {
		activity.categoryId = ((TaxchatArticleCategoryBean) this.activity.articleCategories
				.get(position)).getId();
		this.activity.tabCategories.clear();
		this.activity.tabCategories
				.add(new TaxchatArticleCategoryBean(activity.categoryId,
						"全部", 0));
		this.activity.pageNumber = 1;
		this.activity.progressDialog = DialogUtil
				.showProgress(this.activity);
		this.activity.loadArticles();
	}
}

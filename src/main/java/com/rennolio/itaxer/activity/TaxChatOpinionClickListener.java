/*
 * Opens TaxchatFeedbackActivity for the feedback category picked in the popup, passing its title
 * and id with the activity's taxchatId and taxName. The position indexes feedbackCategories, which
 * TaxChatArticleResponseListener fills from a reply with category_id 0, so entries exist only
 * after such a reply.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;

import com.rennolio.itaxer.bean.TaxchatArticleCategoryBean;
import com.rennolio.itaxer.ui.ItemClickListener;
import com.rennolio.itaxer.ui.PopupMenu;

class TaxChatOpinionClickListener implements
		ItemClickListener {
	final TaxChatArticleListActivity activity;

	TaxChatOpinionClickListener(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemAction(PopupMenu popupMenu, int position, int id) {
		Intent intent = new Intent(this.activity,
				TaxchatFeedbackActivity.class);
		intent.putExtra(
				"category_name",
				((TaxchatArticleCategoryBean) this.activity.feedbackCategories
						.get(position)).getTitle());
		intent.putExtra(
				"category_id",
				((TaxchatArticleCategoryBean) this.activity.feedbackCategories
						.get(position)).getId());
		intent.putExtra("taxchat_id", this.activity.taxchatId);
		intent.putExtra("taxchat_name", this.activity.taxName);
		activity.startActivity(intent);
	}
}

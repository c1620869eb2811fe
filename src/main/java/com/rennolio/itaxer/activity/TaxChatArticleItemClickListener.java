/*
 * Opens a tapped article in HelperWebViewActivity: the adapter item at the tapped position
 * supplies the id, title, url and praise count, which are packed into a HelperBean together with
 * the activity's taxName and passed as the helperBean extra.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rennolio.itaxer.bean.HelperBean;
import com.rennolio.itaxer.bean.TaxchatArticleBean;
import com.rennolio.itaxer.service.UrlBuilder;

class TaxChatArticleItemClickListener implements AdapterView.OnItemClickListener {
	final TaxChatArticleListActivity activity;

	TaxChatArticleItemClickListener(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String articleId = ((TaxchatArticleBean) (parent.getAdapter())
				.getItem(position)).getArticleId();
		String url = ((TaxchatArticleBean) (parent.getAdapter())
				.getItem(position)).getUrl();
		String title = ((TaxchatArticleBean) (parent.getAdapter())
				.getItem(position)).getTitle();
		String praiseCount = ((TaxchatArticleBean) (parent.getAdapter())
				.getItem(position)).getPraiseCount();
		HelperBean helperBean = new HelperBean();
		helperBean.setArticle_id(articleId);
		helperBean.setArticleTitle(title);
		// The item's url is combined with the application domain by UrlBuilder before it is handed
		// on.
		helperBean.setUrl(UrlBuilder.buildUrl(
				activity.application.getDomain(), url));
		helperBean.setTax_name(this.activity.taxName);
		helperBean.setPraiseCount(praiseCount);
		Intent intent = new Intent(activity.getApplicationContext(),
				HelperWebViewActivity.class);
		intent.putExtra("helperBean", helperBean);
		activity.startActivity(intent);
		// Enter and exit animations are looked up by name among the anim resources; a missing name
		// yields 0, which overridePendingTransition treats as no animation.
		activity.overridePendingTransition(
				activity.getResources().getIdentifier("in", "anim",
						activity.getPackageName()),
				activity.getResources().getIdentifier("out", "anim",
						activity.getPackageName()));
	}
}

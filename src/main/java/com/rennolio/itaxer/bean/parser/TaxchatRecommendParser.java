/*
 * Builds TaxchatRecommendBean entries, each a lead article plus a list of linked articles.
 * parseList calls parse per element. parse reads the lead article's fields and passes the optional
 * "articles" array to parseArticles, which makes a TaxchatArticleBean for each element through
 * parseArticle.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxchatArticleBean;
import com.rennolio.itaxer.bean.TaxchatRecommendBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxchatRecommendParser extends BeanParser<TaxchatRecommendBean> {

	/**
	 * Linked articles use prefixed keys such as "article_title" and "article_url", unlike the
	 * plain "title" and "url" read by TaxchatArticleParser, and only the ID, title and URL are
	 * filled in.
	 */
	private TaxchatArticleBean parseArticle(final JSONObject json) {
		final TaxchatArticleBean article = new TaxchatArticleBean();
		article.setArticleId(json.optString("article_id"));
		article.setTitle(json.optString("article_title"));
		article.setUrl(json.optString("article_url"));
		return article;
	}

	private List<TaxchatArticleBean> parseArticles(final JSONArray json) throws AppException {
		final List<TaxchatArticleBean> list = new ArrayList<TaxchatArticleBean>();
		try {
			// A missing or non-array "articles" value arrives here as null and gives an empty list
			// instead of an error.
			for (int i = 0; json != null && i < json.length(); i++) {
				list.add(parseArticle(json.getJSONObject(i)));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		}
		return list;
	}

	public TaxchatRecommendBean parse(final JSONObject json) throws AppException {
		final TaxchatRecommendBean taxchatRecommend = new TaxchatRecommendBean();
		taxchatRecommend.setId(json.optString("article_id"));
		taxchatRecommend.setImg(json.optString("img_url"));
		taxchatRecommend.setTitle(json.optString("title"));
		taxchatRecommend.setContent(json.optString("content"));
		taxchatRecommend.setTimes(json.optInt("ctime"));
		taxchatRecommend.setList(parseArticles(json.optJSONArray("articles")));
		return taxchatRecommend;
	}

	public List<TaxchatRecommendBean> parseList(final JSONArray json) throws AppException {
		final List<TaxchatRecommendBean> list = new ArrayList<TaxchatRecommendBean>();
		try {
			for (int i = 0; i < json.length(); i++) {
				list.add(parse(json.getJSONObject(i)));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		}
		return list;
	}
}

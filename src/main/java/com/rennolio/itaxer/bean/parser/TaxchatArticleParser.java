/*
 * Maps article JSON onto TaxchatArticleBean objects, either one at a time through parse or a whole
 * array through parseList. Every field is read leniently, so missing keys give empty strings or
 * zero instead of errors.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxchatArticleBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxchatArticleParser extends BeanParser<TaxchatArticleBean> {
	public TaxchatArticleBean parse(final JSONObject json) {
		final TaxchatArticleBean taxchatArticle = new TaxchatArticleBean();
		taxchatArticle.setArticleId(json.optString("article_id"));
		taxchatArticle.setTitle(json.optString("title"));
		taxchatArticle.setContent(json.optString("content"));
		// "ctime" is read as a long with optLong and becomes 0 when absent, while "praise_count"
		// stays a string.
		taxchatArticle.setCtime(json.optLong("ctime"));
		taxchatArticle.setPraiseCount(json.optString("praise_count"));
		taxchatArticle.setUrl(json.optString("url"));
		taxchatArticle.setCategoryName(json.optString("category_name"));
		taxchatArticle.setImageUrl(json.optString("img_url"));
		return taxchatArticle;
	}

	public List<TaxchatArticleBean> parseList(final JSONArray json) throws AppException {
		final List<TaxchatArticleBean> list = new ArrayList<TaxchatArticleBean>();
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

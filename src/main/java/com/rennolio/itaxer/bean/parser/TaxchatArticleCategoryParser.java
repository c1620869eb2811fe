/*
 * Parses article categories: parseList maps each JSON array element through parse, which keeps
 * only the "id" and "title" strings of each object.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxchatArticleCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxchatArticleCategoryParser extends BeanParser<TaxchatArticleCategoryBean> {
	public TaxchatArticleCategoryBean parse(final JSONObject json) {
		final TaxchatArticleCategoryBean taxchatArticleCategory = new TaxchatArticleCategoryBean();
		taxchatArticleCategory.setId(json.optString("id"));
		taxchatArticleCategory.setTitle(json.optString("title"));
		return taxchatArticleCategory;
	}

	public List<TaxchatArticleCategoryBean> parseList(final JSONArray json) throws AppException {
		final List<TaxchatArticleCategoryBean> list = new ArrayList<TaxchatArticleCategoryBean>();
		try {
			for (int i = 0; i < json.length(); i++) {
				list.add(parse(json.getJSONObject(i)));
			}
		} catch (final JSONException e) {
			// Any element that is not a JSON object aborts the whole list: nothing parsed so far
			// is returned, and the error surfaces as an AppException.
			e.printStackTrace();
			throw AppException.json(e);
		}
		return list;
	}
}

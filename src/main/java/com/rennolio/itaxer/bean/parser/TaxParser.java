/*
 * Reads tax records from JSON. parseList runs parse over each array element, and parse copies
 * "tax_id", "tax_name" and "is_online" as strings, using empty strings for absent keys.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxParser extends BeanParser<TaxBean> {

	public TaxBean parse(final JSONObject json) {
		final TaxBean tax = new TaxBean();
		tax.setId(json.optString("tax_id"));
		tax.setName(json.optString("tax_name"));
		tax.setOnline(json.optString("is_online"));
		return tax;
	}

	public List<TaxBean> parseList(final JSONArray json) throws AppException {
		final List<TaxBean> list = new ArrayList<TaxBean>();
		try {
			for (int i = 0; i < json.length(); i++) {
				final JSONObject jsonObject = json.getJSONObject(i);
				list.add(parse(jsonObject));
			}
		} catch (final JSONException e) {
			// This is reached when an element is not a JSON object; the error is printed and
			// rethrown as an AppException, and no partial list is returned.
			e.printStackTrace();
			throw AppException.json(e);
		}
		return list;
	}

}

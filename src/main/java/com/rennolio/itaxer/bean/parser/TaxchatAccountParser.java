/*
 * Converts account JSON into TaxchatAccountBean objects: parseList calls parse once per array
 * element, and parse copies each field leniently.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxchatAccountBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxchatAccountParser extends BeanParser<TaxchatAccountBean> {
	public TaxchatAccountBean parse(final JSONObject json) {
		final TaxchatAccountBean taxchatAccount = new TaxchatAccountBean();
		taxchatAccount.setId(json.optString("taxchat_id"));
		taxchatAccount.setName(json.optString("taxchat_name"));
		taxchatAccount.setIcon(json.optString("icon"));
		taxchatAccount.setFirstLetter(json.optString("first_letter"));
		taxchatAccount.setTitle(json.optString("title"));
		// optInt yields 0 when the key is missing or cannot be read as a number, so an absent
		// "unread_count" reads as zero. "isadded" is given the same default of 0 explicitly.
		taxchatAccount.setUnreadCount(json.optInt("unread_count"));
		taxchatAccount.setIsadded(json.optInt("isadded", 0));
		// The time is set only when "publish_time" is present and not JSON null; otherwise setTime
		// is never called.
		if (!json.isNull("publish_time")) {
			taxchatAccount.setTime(json.optString("publish_time"));
		}
		return taxchatAccount;
	}

	public List<TaxchatAccountBean> parseList(final JSONArray json) throws AppException {
		final List<TaxchatAccountBean> list = new ArrayList<TaxchatAccountBean>();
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

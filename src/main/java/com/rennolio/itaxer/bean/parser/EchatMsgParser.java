/*
 * Builds an EchatMsgBean from a JSON reply. parse copies the top-level text fields, and only when
 * "items" holds an array does parseItems turn each element into an EchatMessage through parseItem.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.EchatMessage;
import com.rennolio.itaxer.bean.EchatMsgBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EchatMsgParser extends BeanParser<EchatMsgBean> {

	private List<EchatMessage> parseItems(final JSONArray json) throws AppException {
		final List<EchatMessage> list = new ArrayList<EchatMessage>();
		try {
			for (int i = 0; i < json.length(); i++) {
				final JSONObject jsonObject = json.getJSONObject(i);
				list.add(parseItem(jsonObject));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		}
		return list;
	}

	private EchatMessage parseItem(final JSONObject json) {
		final EchatMessage item = new EchatMessage();
		// The "type" string decides which JSON keys fill which setters. A "1" item puts
		// "category_id" into the text and "content" into the link. A "4" item puts "category_id"
		// into the image URL. Any other type sets only the action.
		final String actionType = json.optString("type");
		item.setAction(actionType);
		if ("1".equals(actionType)) {
			item.setText(json.optString("category_id"));
			item.setLink(json.optString("content"));
			item.setTip(json.optString("value"));
		} else if ("4".equals(actionType)) {
			item.setImageUrl(json.optString("category_id"));
			item.setHint(json.optString("article_title"));
			item.setExtra(json.optString("url"));
		}
		return item;
	}

	public EchatMsgBean parse(final JSONObject json) throws AppException {
		final EchatMsgBean echatMsg = new EchatMsgBean();
		echatMsg.setStep(json.optString("step"));
		echatMsg.setCategoryId(json.optString("category_id"));
		echatMsg.setWelcomeContent(json.optString("welcome_content"));
		echatMsg.setContentHeader(json.optString("content_header"));
		echatMsg.setContentFooter(json.optString("content_footer"));
		// isNull is true for an absent key or a JSON null, and optJSONArray returns null for a
		// non-array value, so in each of these cases the message list is never set.
		if (!json.isNull("items")) {
			final JSONArray itemsArray = json.optJSONArray("items");
			if (itemsArray != null) {
				echatMsg.setMessageList(parseItems(itemsArray));
			}
		}
		return echatMsg;
	}
}

/*
 * Maps one flat chat-message JSON object onto a ChatMsgBean, reading every key with optString so
 * absent keys become empty strings rather than errors.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.ChatMsgBean;

import org.json.JSONObject;

public class ChatMsgParser extends BeanParser<ChatMsgBean> {

	public ChatMsgBean parse(final JSONObject json) throws AppException {
		final ChatMsgBean chatMsg = new ChatMsgBean();
		chatMsg.setUserId(json.optString("user_id"));
		chatMsg.setTaxId(json.optString("tax_id"));
		chatMsg.setQuestionId(json.optString("question_id"));
		chatMsg.setContent(json.optString("content"));
		chatMsg.setDate(json.optString("ctime"));
		return chatMsg;
	}
}

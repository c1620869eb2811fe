/*
 * Turns chat-history JSON into ChatHistoryBean objects, each holding a list of ChatContent
 * entries. parseList walks an array of messages, and parse reads each message's fields and passes
 * its nested "content_list" array to parseContentList, which builds one ChatContent per element
 * through parseContent. An array element that is not a JSON object makes getJSONObject throw; the
 * error is printed and rethrown as the AppException from AppException.json.
 */
package com.rennolio.itaxer.bean.parser;

import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.ChatHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatHistoryParser extends BeanParser<ChatHistoryBean> {

	/**
	 * optString returns an empty string for a missing key, so a sparse element still yields a
	 * ChatContent.
	 */
	private ChatHistoryBean.ChatContent parseContent(final JSONObject json) {
		final ChatHistoryBean.ChatContent content = new ChatHistoryBean.ChatContent();
		content.setContent(json.optString("content"));
		content.setType(json.optString("type"));
		content.setVoiceTime(json.optString("voice_time"));
		return content;
	}

	private List<ChatHistoryBean.ChatContent> parseContentList(final JSONArray json) throws AppException {
		final List<ChatHistoryBean.ChatContent> list = new ArrayList<ChatHistoryBean.ChatContent>();
		try {
			// optJSONArray gives null when "content_list" is missing or is not an array, and this
			// null check turns that case into an empty list.
			for (int i = 0; json != null && i < json.length(); i++)
				list.add(parseContent(json.getJSONObject(i)));
		} catch (final JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		}
		return list;
	}

	public ChatHistoryBean parse(final JSONObject json) throws AppException {
		final ChatHistoryBean chatHistory = new ChatHistoryBean();
		chatHistory.setQuestionId(json.optString("message_id"));
		chatHistory.setQuestionFlag(json.optString("is_question"));
		chatHistory.setDate(json.optString("ctime"));
		chatHistory.setUserId(json.optString("user_id"));
		chatHistory.setContentList(parseContentList(json.optJSONArray("content_list")));
		return chatHistory;
	}

	public List<ChatHistoryBean> parseList(final JSONArray json) throws AppException {
		final List<ChatHistoryBean> list = new ArrayList<ChatHistoryBean>();
		try {
			for (int i = 0; i < json.length(); i++) {
				final JSONObject jsonObject = json.getJSONObject(i);
				list.add(parse(jsonObject));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		}
		return list;
	}
}

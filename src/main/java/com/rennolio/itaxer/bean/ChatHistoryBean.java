package com.rennolio.itaxer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One message of a consultation (a question or a reply) with its pieces of content. It travels in the reply
 * broadcast, so it is written to a parcel in the order ChatHistoryBeanCreator reads it back.
 */
public class ChatHistoryBean implements Parcelable {

	/**
	 * ChatHistoryBeanCreator must read fields in the exact order that writeToParcel writes them.
	 */
	public static final Parcelable.Creator CREATOR = new ChatHistoryBeanCreator();

	private String date;
	private String name;
	private String questionFlag;
	private String questionId;
	private String userId;
	private List<ChatContent> contentList;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuestionFlag(String questionFlag) {
		this.questionFlag = questionFlag;
	}

	/**
	 * True for the user's own question ("is_question" 1), false for the tax office's reply.
	 */
	public boolean isQuestion() {
		// "1".equals never throws. A null flag, or any value other than "1", counts as a reply.
		return "1".equals(questionFlag);
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public List<ChatContent> getContentList() {
		return contentList;
	}

	public void setContentList(List<ChatContent> contentList) {
		this.contentList = contentList;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel's layout: date, name, questionFlag, questionId, userId, then
		// the list. If the creator reads in another order, the fields shift.
		dest.writeString(date);
		dest.writeString(name);
		dest.writeString(questionFlag);
		dest.writeString(questionId);
		dest.writeString(userId);
		// writeList stores each ChatContent as a Serializable, which is why ChatContent must stay
		// Serializable.
		dest.writeList(contentList);
	}

	/**
	 * One piece of a message: its text or file path, its type (1 text, 2 picture, 3 voice) and a voice note's length.
	 */
	public static class ChatContent implements Serializable {
		private static final long serialVersionUID = 1L;

		private String content;
		private String type;
		private String voiceTime;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getVoiceTime() {
			return voiceTime;
		}

		public void setVoiceTime(String voiceTime) {
			this.voiceTime = voiceTime;
		}
	}
}

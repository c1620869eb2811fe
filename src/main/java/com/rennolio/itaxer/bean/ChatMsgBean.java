package com.rennolio.itaxer.bean;

/**
 * The server's answer to a question sent to the tax office: who asked whom, the question's id, its text and time.
 */
public class ChatMsgBean {

	/**
	 * Plain holder: every field stays null until its setter is called, and none is validated.
	 */
	private String userId;
	private String taxId;
	private String questionId;
	private String content;
	/**
	 * date stays as text; nothing here parses or formats it.
	 */
	private String date;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}

/*
 * Holds one chat reply: its step, welcome text, category id, a content header and footer, and a
 * list of EchatMessage items. It extends BaseBean, typed with itself. Each field is a plain value
 * with a getter and a setter and no checks.
 */
package com.rennolio.itaxer.bean;

import java.util.List;

public class EchatMsgBean extends BaseBean<EchatMsgBean> {

	private String step;
	private String welcomeContent;
	private String categoryId;
	private String contentHeader;
	private String contentFooter;
	/**
	 * Null until setMessageList runs. The setter keeps the given list itself, so later changes to
	 * that list show through getMessageList.
	 */
	private List<EchatMessage> messageList;
	
	public String getCategoryId() {
		return categoryId;
	}
	public String getContentFooter() {
		return contentFooter;
	}
	public String getContentHeader() {
		return contentHeader;
	}
	public List<EchatMessage> getMessageList() {
		return messageList;
	}
	public String getStep() {
		return step;
	}
	public String getWelcomeContent() {
		return welcomeContent;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setContentFooter(String contentFooter) {
		this.contentFooter = contentFooter;
	}
	public void setContentHeader(String contentHeader) {
		this.contentHeader = contentHeader;
	}
	public void setMessageList(List<EchatMessage> messageList) {
		this.messageList = messageList;
	}
	public void setStep(String step) {
		this.step = step;
	}
	public void setWelcomeContent(String welcomeContent) {
		this.welcomeContent = welcomeContent;
	}
	

	
}

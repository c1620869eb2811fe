/*
 * Holds one tax complaint record: query number and password, complainant and respondent name,
 * phone and address, title, content, reply and a status code. The complaint screens share one
 * instance held by the activity as nashuifuwuCache. Tab3_1_0SubmitClickListener and
 * Tab3_1_1ItemClickListener write the number and password into it before opening the detail
 * screen. Tab3_1_1ListAdapter reads title, number and password for list rows, and
 * Tab3_1_2ResponseHandler shows a parsed record only when its status is "success".
 */
package com.neusoft.tax.fragment.nashuifuwu;

public class ComplaintDetail {

	/**
	 * 状态码
	 */
	private String status;

	/** 查询编号 */
	private String number = "";

	/** 查询密码 */
	private String password = "";

	/** 投诉人名称 */
	private String complainantName = "";

	/** 投诉人联系电话 */
	private String complainantPhone = "";

	/** 投诉人地址 */
	private String complainantAddress = "";

	/** 被投诉人名称 */
	private String respondentName = "";

	/** 被投诉人联系电话 */
	private String respondentPhone = "";

	/** 被投诉人地址 */
	private String respondentAddress = "";

	/** 投诉内容 */
	private String content = "";

	/** 投诉标题 */
	private String title = "";

	/** 回复内容 */
	private String reply;

	/**
	 * Unlike the text fields, which start as empty strings, reply starts as null, so a check
	 * against "" does not match a reply that was never set.
	 */
	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	/**
	 * Status also starts as null; callers compare with "success".equals, so an unset status counts
	 * as a failed lookup.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getComplainantName() {
		return complainantName;
	}

	public void setComplainantName(String complainantName) {
		this.complainantName = complainantName;
	}

	public String getComplainantPhone() {
		return complainantPhone;
	}

	public void setComplainantPhone(String complainantPhone) {
		this.complainantPhone = complainantPhone;
	}

	public String getComplainantAddress() {
		return complainantAddress;
	}

	public void setComplainantAddress(String complainantAddress) {
		this.complainantAddress = complainantAddress;
	}

	public String getRespondentName() {
		return respondentName;
	}

	public void setRespondentName(String respondentName) {
		this.respondentName = respondentName;
	}

	public String getRespondentPhone() {
		return respondentPhone;
	}

	public void setRespondentPhone(String respondentPhone) {
		this.respondentPhone = respondentPhone;
	}

	public String getRespondentAddress() {
		return respondentAddress;
	}

	public void setRespondentAddress(String respondentAddress) {
		this.respondentAddress = respondentAddress;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Number and password are the pair the query screens store before the detail screen loads, and
	 * the list adapter shows them in each row.
	 */
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

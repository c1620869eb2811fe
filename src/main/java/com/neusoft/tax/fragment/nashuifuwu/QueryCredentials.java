/*
 * Holds a user's query login and profile strings, with one getter and one setter per field and no
 * other logic. Every field except ticket and sessionId starts as an empty string, so those two
 * getters return null until they are set, while the others return "". NashuifuwuTab2_1_2Fragment
 * reads queryNumber and queryPassword from the activity's instance to build its request.
 */
package com.neusoft.tax.fragment.nashuifuwu;

public class QueryCredentials {
	
	//基本信息查询登入信息
	private String queryNumber="";
	/**
	 * Sent as CXMM by NashuifuwuTab2_1_2Fragment. If it is never set, "" is sent.
	 */
	private String queryPassword="";
	
	/**
	 * No initializer, so the value is null until setTicket is called.
	 */
	private String ticket;
	/**
	 * No initializer, so the value is null until setSessionId is called.
	 */
	private String sessionId;
	private String userName="";
	private String idNumber="";
	private String phone="";
	private String email="";
	private String address="";
	private String taxNumber="";
	private String queryType="";
	/**
	 * This is a separate field from queryNumber. The detail request shown reads queryNumber, not
	 * queryCode.
	 */
	private String queryCode="";
	
	public String getTicket() {
		return ticket;
	}
	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTaxNumber() {
		return taxNumber;
	}
	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}
	public String getQueryCode() {
		return queryCode;
	}
	public void setQueryCode(String queryCode) {
		this.queryCode = queryCode;
	}
	/**
	 * Sent as CXHM by NashuifuwuTab2_1_2Fragment, so it should be set before that screen opens.
	 */
	public String getQueryNumber() {
		return queryNumber;
	}
	public void setQueryNumber(String queryNumber) {
		this.queryNumber = queryNumber;
	}
	public String getQueryPassword() {
		return queryPassword;
	}
	public void setQueryPassword(String queryPassword) {
		this.queryPassword = queryPassword;
	}
	public String getQueryType() {
		return queryType;
	}
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
	
	
}

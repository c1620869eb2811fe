/*
 * Carries a phone string, a send_type string, an int result and a ticket held both as bytes and as
 * a String, each behind a direct getter and setter with no checks.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class SmsSend implements Serializable{

	private static final long serialVersionUID = 1L;

	private String phone;
	/**
	 * Reads 0 until setResult is called, so 0 cannot show whether a result was ever stored.
	 */
	private int result;
	private String send_type;
	private String stringTicket;
	/**
	 * Stored and returned by reference and never derived from stringTicket, so each of the two
	 * must be set separately.
	 */
	private byte[] ticket;

	public String getPhone() {
		return phone;
	}
	public int getResult() {
		return result;
	}
	public String getSend_type() {
		return send_type;
	}
	public String getStringTicket() {
		return stringTicket;
	}
	public byte[] getTicket() {
		return ticket;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}
	public void setStringTicket(String stringTicket) {
		this.stringTicket = stringTicket;
	}
	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}
	
}

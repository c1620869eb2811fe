/*
 * Carries a rand_pass string, a send_type string, an int result and a ticket held both as a byte
 * array and as a String, exposed through plain accessors with no validation.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class SmsValidation implements Serializable{

	private static final long serialVersionUID = 1L;

	private String rand_pass;
	/**
	 * Defaults to 0, so an unset result and a stored 0 look the same.
	 */
	private int result;
	private String send_type;
	private String stringTicket;
	/**
	 * The setter stores the given array and the getter returns that same array, so a caller that
	 * edits it changes this object. stringTicket is not computed from it.
	 */
	private byte[] ticket;
	
	public String getRand_pass() {
		return rand_pass;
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
	public void setRand_pass(String rand_pass) {
		this.rand_pass = rand_pass;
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

/*
 * Mutable serializable bean holding a ticket in byte and string form, an integer result, an
 * integer choice and a FlowDatabase reference. Every accessor reads or writes its field directly,
 * with no checking or copying.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class LoginChoice implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The byte and string ticket fields are independent, so setting one leaves the other
	 * unchanged.
	 */
	private byte[] ticket;
	private String stringTicket;
	private int result;
	private int choice;
	private FlowDatabase flowDB;
	public int getChoice() {
		return choice;
	}
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public int getResult() {
		return result;
	}
	public String getStringTicket() {
		return stringTicket;
	}
	public byte[] getTicket() {
		return ticket;
	}
	
	public void setChoice(int choice) {
		this.choice = choice;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setStringTicket(String stringTicket) {
		this.stringTicket = stringTicket;
	}
	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}

}

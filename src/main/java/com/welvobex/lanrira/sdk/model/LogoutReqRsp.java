/*
 * Mutable serializable bean with a ticket in byte and string form, a result, an errno value and a
 * FlowDatabase reference. Getters and setters touch only their own field, and the two ticket forms
 * are never kept in step.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class LogoutReqRsp implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private byte[] ticket;
	private String stringTicket;
	private int result;
	/**
	 * Independent of result; nothing here sets one from the other.
	 */
	private int errno;
	private FlowDatabase flowDB;
	public int getErrno() {
		return errno;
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
	
	public void setErrno(int errno) {
		this.errno = errno;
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

/*
 * Carries a user name and userType, an authser_id, old and new password strings, a FlowDatabase
 * reference, a ticket held both as bytes and as a String, and an int result, all through plain
 * accessors.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class UpdatePassword implements Serializable{

	/**
	 * Fixed at 1 so serialized instances remain loadable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;
	
	private int 		authser_id;
	/**
	 * Not transient, so Java serialization of this object throws NotSerializableException unless
	 * this is null or refers to a Serializable object.
	 */
	private FlowDatabase flowDB;
	/**
	 * No comparison with password_old happens here, so equal, empty or null values are stored as
	 * given.
	 */
	private String 		password_new;
	private String 		password_old;
	/**
	 * Defaults to 0 until set.
	 */
	private int  		result;
	private String 		stringTicket;
	/**
	 * Stored and returned by reference and kept separate from stringTicket, so each must be set on
	 * its own.
	 */
	private byte[] 		ticket;
	private String 		userName;
	private int 		userType;
	
	public int getAuthser_id() {
		return authser_id;
	}
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public String getPassword_new() {
		return password_new;
	}
	public String getPassword_old() {
		return password_old;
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
	public String getUserName() {
		return userName;
	}
	public int getUserType() {
		return userType;
	}
	public void setAuthser_id(int authser_id) {
		this.authser_id = authser_id;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setPassword_new(String password_new) {
		this.password_new = password_new;
	}
	public void setPassword_old(String password_old) {
		this.password_old = password_old;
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
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	
}

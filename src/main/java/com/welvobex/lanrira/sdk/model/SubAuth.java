/*
 * Bundles an auther_id, a certpath, a credential_type code, a name and password, an int result, a
 * ticket held both as bytes and as a String, and a FlowDatabase reference. All of these are
 * exposed through direct getters and setters, none of which checks or converts its value.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class SubAuth implements Serializable{
	
	/**
	 * Constant 1 so deserialization does not reject streams after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private int auther_id;
	private String certpath;
	private int credential_type;
	/**
	 * The field is not transient, so serializing a SubAuth succeeds only when it is null or refers
	 * to a Serializable object. Otherwise writeObject throws NotSerializableException.
	 */
	private FlowDatabase flowDB;
	private String name;
	private String password;
	private int result;
	private String stringTicket;
	/**
	 * Shared by reference with whoever set or read it, and kept independent of stringTicket.
	 */
	private byte[] ticket;
	
	public int getAuther_id() {
		return auther_id;
	}
	public String getCertpath() {
		return certpath;
	}
	public int getCredential_type() {
		return credential_type;
	}
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public String getName() {
		return name;
	}
	public String getPassword() {
		return password;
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
	public void setAuther_id(int auther_id) {
		this.auther_id = auther_id;
	}
	public void setCertpath(String certpath) {
		this.certpath = certpath;
	}
	public void setCredential_type(int credential_type) {
		this.credential_type = credential_type;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPassword(String password) {
		this.password = password;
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

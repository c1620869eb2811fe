/*
 * Mutable serializable bean that carries a ticket in both byte and string form, an integer result,
 * timeout and cpu values, and a count plus list of Ha entries, alongside a FlowDatabase reference.
 * Setters store what they are given and getters hand it back, so the byte array and list are
 * shared by reference with callers rather than copied.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;
import java.util.List;

public class HeartBeat implements Serializable {

	private static final long serialVersionUID = 1L;
	private byte[] ticket;
	private String stringTicket;
	private int result;
	private int user_timeout;
	private int vpn_cpu;
	/**
	 * Stored apart from ha_list and never derived from it, so a caller that changes the list must
	 * update this count itself.
	 */
	private int ha_count;
	/**
	 * Not transient, so serializing a HeartBeat also serializes the referenced FlowDatabase, which
	 * throws NotSerializableException unless that object is serializable or the field is null.
	 */
	private FlowDatabase flowDB;
	private List<Ha> ha_list;
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public int getHa_count() {
		return ha_count;
	}
	public List<Ha> getHa_list() {
		return ha_list;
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
	public int getUser_timeout() {
		return user_timeout;
	}
	public int getVpn_cpu() {
		return vpn_cpu;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setHa_count(int ha_count) {
		this.ha_count = ha_count;
	}
	public void setHa_list(List<Ha> ha_list) {
		this.ha_list = ha_list;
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
	public void setUser_timeout(int user_timeout) {
		this.user_timeout = user_timeout;
	}
	public void setVpn_cpu(int vpn_cpu) {
		this.vpn_cpu = vpn_cpu;
	}
	
	
}

/*
 * Mutable serializable bean for host binding data: a ticket in byte and string form, a result, a
 * hostcheck value, and lists of MacAddress and HdAddress entries each with its own stored count,
 * plus a FlowDatabase reference. Setters keep the list references they are given, so later changes
 * to a list are seen through this object.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;
import java.util.List;

public class PutHostBind implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte[] ticket;
	private String stringTicket;
	private int result;
	private int hostcheck;
	/**
	 * May be null until set, since no list is created here.
	 */
	private List<MacAddress> mac_hwaddr_list;
	private List<HdAddress> hd_hwaddr_list;
	/**
	 * Counts are stored separately from the lists and never computed from them, so a count of 2
	 * can sit beside a list of any size unless the caller keeps them equal.
	 */
	private int mac_hwaddr_count;
	private int hd_hwaddr_count;
	private FlowDatabase flowDB;

	public FlowDatabase getFlowDB() {
		return flowDB;
	}

	public int getHd_hwaddr_count() {
		return hd_hwaddr_count;
	}

	public List<HdAddress> getHd_hwaddr_list() {
		return hd_hwaddr_list;
	}

	public int getHostcheck() {
		return hostcheck;
	}

	public int getMac_hwaddr_count() {
		return mac_hwaddr_count;
	}

	public List<MacAddress> getMac_hwaddr_list() {
		return mac_hwaddr_list;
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
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}

	public void setHd_hwaddr_count(int hd_hwaddr_count) {
		this.hd_hwaddr_count = hd_hwaddr_count;
	}

	/**
	 * Replaces the list reference only; hd_hwaddr_count keeps its old value until
	 * setHd_hwaddr_count is called.
	 */
	public void setHd_hwaddr_list(List<HdAddress> hd_hwaddr_list) {
		this.hd_hwaddr_list = hd_hwaddr_list;
	}

	public void setHostcheck(int hostcheck) {
		this.hostcheck = hostcheck;
	}

	public void setMac_hwaddr_count(int mac_hwaddr_count) {
		this.mac_hwaddr_count = mac_hwaddr_count;
	}

	public void setMac_hwaddr_list(List<MacAddress> mac_hwaddr_list) {
		this.mac_hwaddr_list = mac_hwaddr_list;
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

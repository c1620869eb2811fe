/*
 * Collects a client OS type code, an IP address string and port, and lists of HdAddress and
 * MacAddress entries with a separate count for each. It also holds a ticket held both as bytes and
 * as a String and a FlowDatabase reference. Every accessor reads or writes its field directly.
 * Because no count is derived from its list, the caller must set each list and its count together.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;
import java.util.List;

public class UserDataRequest implements Serializable{

	/**
	 * Fixed at 1 so compatible field changes do not break deserialization.
	 */
	private static final long serialVersionUID = 1L;
	
	private int				client_os_type;
	/**
	 * Because this field is not transient, serializing the request requires it to be null or to
	 * refer to a Serializable object.
	 */
	private FlowDatabase	flowDB;
	/**
	 * Not derived from hd_hwaddr_list. Storing two HdAddress entries still needs
	 * setHd_hwaddr_count(2), or this keeps reading its previous value, 0 by default.
	 */
	private int				hd_hwaddr_count;
	private List<HdAddress> hd_hwaddr_list;
	private String			ipaddr;
	/**
	 * Like hd_hwaddr_count, it is kept in step with mac_hwaddr_list only by the caller.
	 */
	private int				mac_hwaddr_count;
	private List<MacAddress> mac_hwaddr_list;
	/**
	 * Any int is accepted, including negative values or values above 65535, because no range check
	 * happens here.
	 */
	private int				port;
	private String			stringTicket;
	private byte[]			ticket;
	
	public int getClient_os_type() {
		return client_os_type;
	}
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public int getHd_hwaddr_count() {
		return hd_hwaddr_count;
	}
	/**
	 * Returns the internal list, not a copy, or null if none was set.
	 */
	public List<HdAddress> getHd_hwaddr_list() {
		return hd_hwaddr_list;
	}
	public String getIpaddr() {
		return ipaddr;
	}
	public int getMac_hwaddr_count() {
		return mac_hwaddr_count;
	}
	public List<MacAddress> getMac_hwaddr_list() {
		return mac_hwaddr_list;
	}
	public int getPort() {
		return port;
	}
	public String getStringTicket() {
		return stringTicket;
	}
	public byte[] getTicket() {
		return ticket;
	}
	public void setClient_os_type(int client_os_type) {
		this.client_os_type = client_os_type;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setHd_hwaddr_count(int hd_hwaddr_count) {
		this.hd_hwaddr_count = hd_hwaddr_count;
	}
	public void setHd_hwaddr_list(List<HdAddress> hd_hwaddr_list) {
		this.hd_hwaddr_list = hd_hwaddr_list;
	}
	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}
	public void setMac_hwaddr_count(int mac_hwaddr_count) {
		this.mac_hwaddr_count = mac_hwaddr_count;
	}
	public void setMac_hwaddr_list(List<MacAddress> mac_hwaddr_list) {
		this.mac_hwaddr_list = mac_hwaddr_list;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public void setStringTicket(String stringTicket) {
		this.stringTicket = stringTicket;
	}
	/**
	 * Keeps the caller's array by reference and does not update stringTicket.
	 */
	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}
	
}

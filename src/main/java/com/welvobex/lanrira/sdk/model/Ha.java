/*
 * Mutable serializable holder for one address string with integer cpu and port values; each getter
 * returns whatever its setter last stored, or null or zero if never set.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class Ha implements Serializable {
	private static final long serialVersionUID = 1L;
	private String address;
	private int cpu;
	private int port;
	public String getAddress() {
		return address;
	}
	public int getCpu() {
		return cpu;
	}
	public int getPort() {
		return port;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCpu(int cpu) {
		this.cpu = cpu;
	}
	public void setPort(int port) {
		this.port = port;
	}
	
}

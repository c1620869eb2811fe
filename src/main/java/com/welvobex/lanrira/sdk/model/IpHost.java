package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

/** An entry of the gateway's iphost_list: a real IP and its host name. */
public class IpHost implements Serializable {
	/**
	 * A fixed id; the class has only setters and no getters.
	 */
	private static final long serialVersionUID = 1L;
	private String ip;
	private String hostname;

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
}

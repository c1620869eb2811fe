package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

/** One MAC address of the device, sent in the user-data request's hb_list. */
public class MacAddress implements Serializable {
	/**
	 * A fixed id keeps stored forms readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String mac_addr;

	public String getMac_addr() {
		return mac_addr;
	}

	public void setMac_addr(String mac_addr) {
		this.mac_addr = mac_addr;
	}
}

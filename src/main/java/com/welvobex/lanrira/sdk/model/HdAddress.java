package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

/** One hardware (device) id of the phone, kept in the user-data request. */
public class HdAddress implements Serializable {
	/**
	 * A fixed id keeps stored forms readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String hd_addr;

	public String getHd_addr() {
		return hd_addr;
	}

	public void setHd_addr(String hd_addr) {
		this.hd_addr = hd_addr;
	}
}

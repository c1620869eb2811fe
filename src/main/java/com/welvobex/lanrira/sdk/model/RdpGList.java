package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

/** A service group of the gateway's rdpgroup_list: id and name. */
public class RdpGList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 0 and null until they are set.
	 */
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

/*
 * Serializable name and integer value pair; the value field and its accessors are spelled vlaue,
 * so callers and serialized data use that spelling.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class RdpServiceSetting implements Serializable{
	private static final long serialVersionUID = 1L;
	private String name;
	private int vlaue;
	public String getName() {
		return name;
	}
	public int getVlaue() {
		return vlaue;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setVlaue(int vlaue) {
		this.vlaue = vlaue;
	}
	
	
	
}

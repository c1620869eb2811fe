/*
 * Holds an int enable value and a pvid string, set and read directly with no checks on either.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class UKey implements Serializable{

	private static final long  	serialVersionUID = 1L;

	private int					enable;
	private String				pvid;
	
	public int getEnable() {
		return enable;
	}
	public String getPvid() {
		return pvid;
	}
	public void setEnable(int enable) {
		this.enable = enable;
	}
	public void setPvid(String pvid) {
		this.pvid = pvid;
	}
	
}

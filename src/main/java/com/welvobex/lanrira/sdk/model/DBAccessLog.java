/*
 * Serializable object that matches one row of rdpLog: id, auther_id, VPN IP and port, user name,
 * time, result and info. The time is kept as a String, exactly as given, and no setter checks its
 * input.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class DBAccessLog implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int auther_id;	//认证服务器ID
	private int id;			//id
	private String info;	//描述
	private String result;	//结果
	private String time;	//时间
	private String user_name;
	/**
	 * The accessors for this field are named getVpnIP and setVpnIP, with a capital P, so
	 * bean-style lookups must use that spelling.
	 */
	private String vpnIp;
	private int vpnPort;
	
	public int getAuther_id() {
		return auther_id;
	}
	public int getId() {
		return id;
	}
	public String getInfo() {
		return info;
	}
	public String getResult() {
		return result;
	}
	
	public String getTime() {
		return time;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getVpnIP() {
		return vpnIp;
	}
	public int getVpnPort() {
		return vpnPort;
	}
	public void setAuther_id(int auther_id) {
		this.auther_id = auther_id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setVpnIP(String vpnIp) {
		this.vpnIp = vpnIp;
	}
	public void setVpnPort(int vpnPort) {
		this.vpnPort = vpnPort;
	}
	
}

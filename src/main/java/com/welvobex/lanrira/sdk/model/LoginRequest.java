/*
 * Mutable serializable bean gathering the inputs of a login: name and password, user, auth and
 * credential type codes, a certificate path, address and interface strings, a description, an
 * access value and a FlowDatabase reference. Each setter stores its argument as-is and each getter
 * returns it, so callers fill in what their login path needs and leave the rest null or zero.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class LoginRequest implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String name;
	private String password;
	private int usertype;
	private String vpn_ip;
	private int auther_id;
	private String auther_name;
	private int credential_type;
	/**
	 * Only a path string is stored, and nothing here reads or checks the file it names.
	 */
	private String certpath;
	private String ipaddr;
	/**
	 * Held as a String rather than an int, so any text passes through unparsed.
	 */
	private String interface_port;
	private String login_desc;
	/**
	 * Not transient, so serializing the request also serializes this reference and fails unless
	 * the referenced object is serializable or null.
	 */
	private FlowDatabase flowDB;

	private int accessm;

	public int getAccessm() {
		return accessm;
	}

	public int getAuther_id() {
		return auther_id;
	}

	public String getAuther_name() {
		return auther_name;
	}

	public String getCertpath() {
		return certpath;
	}

	public int getCredential_type() {
		return credential_type;
	}

	public FlowDatabase getFlowDB() {
		return flowDB;
	}

	public String getInterface_port() {
		return interface_port;
	}

	public String getIpaddr() {
		return ipaddr;
	}

	public String getLogin_desc() {
		return login_desc;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public int getUsertype() {
		return usertype;
	}

	public String getVpn_ip() {
		return vpn_ip;
	}

	public void setAccessm(int accessm) {
		this.accessm = accessm;
	}

	public void setAuther_id(int auther_id) {
		this.auther_id = auther_id;
	}

	public void setAuther_name(String auther_name) {
		this.auther_name = auther_name;
	}

	public void setCertpath(String certpath) {
		this.certpath = certpath;
	}

	public void setCredential_type(int credential_type) {
		this.credential_type = credential_type;
	}

	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}

	public void setInterface_port(String interface_port) {
		this.interface_port = interface_port;
	}

	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}

	public void setLogin_desc(String login_desc) {
		this.login_desc = login_desc;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}

	public void setVpn_ip(String vpn_ip) {
		this.vpn_ip = vpn_ip;
	}

}

/*
 * Mutable serializable record of one saved server entry: id, server name, host and port, type and
 * certificate settings, username and password, several int flags, an add-time string and a
 * virtual-address mask. Accessors are plain field reads and writes, and no value is validated,
 * parsed or defaulted.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class LoginInfo implements Serializable{
	/**
	 * Explicit id fixes the serialized class version, so changing it makes earlier serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -377492492491542805L;
	
	private int id;
	private String servername;
	private String host;
	private int port;
	private int type;
	private int certs_type;
	private String cert_filename;
	private String username;
	/**
	 * Kept as a plain String and returned as given, so whoever stores or serializes this object
	 * also holds the password text.
	 */
	private String userpwd;
	/**
	 * These is_* flags are plain ints rather than booleans, so any int is accepted and callers
	 * decide which values count as set.
	 */
	private int is_auto_connect;
	private int is_auto_login;
	private int is_save_pwd;
	private int is_save_gatway;
	/**
	 * Held as text only; nothing here parses or formats it as a time.
	 */
	private String add_time;
	private int is_cert_use_pwd;
	private int vpnaddrMask;// 虚拟IP子网掩码

	public String getAdd_time() {
		return add_time;
	}

	public String getCert_filename() {
		return cert_filename;
	}

	public int getCerts_type() {
		return certs_type;
	}

	public String getHost() {
		return host;
	}

	public int getId() {
		return id;
	}

	public int getIs_auto_connect() {
		return is_auto_connect;
	}

	public int getIs_auto_login() {
		return is_auto_login;
	}

	public int getIs_cert_use_pwd() {
		return is_cert_use_pwd;
	}

	public int getIs_save_gatway() {
		return is_save_gatway;
	}

	public int getIs_save_pwd() {
		return is_save_pwd;
	}

	public int getPort() {
		return port;
	}

	public String getServername() {
		return servername;
	}

	public int getType() {
		return type;
	}

	public String getUsername() {
		return username;
	}

	public String getUserpwd() {
		return userpwd;
	}

	public int getVpnaddrMask() {
		return vpnaddrMask;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setCert_filename(String cert_filename) {
		this.cert_filename = cert_filename;
	}

	public void setCerts_type(int certs_type) {
		this.certs_type = certs_type;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_auto_connect(int is_auto_connect) {
		this.is_auto_connect = is_auto_connect;
	}

	public void setIs_auto_login(int is_auto_login) {
		this.is_auto_login = is_auto_login;
	}

	public void setIs_cert_use_pwd(int is_cert_use_pwd) {
		this.is_cert_use_pwd = is_cert_use_pwd;
	}

	public void setIs_save_gatway(int is_save_gatway) {
		this.is_save_gatway = is_save_gatway;
	}

	public void setIs_save_pwd(int is_save_pwd) {
		this.is_save_pwd = is_save_pwd;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}

	public void setVpnaddrMask(int vpnaddrMask) {
		this.vpnaddrMask = vpnaddrMask;
	}

}

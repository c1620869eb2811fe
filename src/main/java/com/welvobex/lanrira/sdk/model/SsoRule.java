/*
 * Describes one rule record as a flat bean. It holds domain, url, username, password,
 * submit_button and verify_code strings plus id, svc_id, lock_yn and pia_flag ints, all read and
 * written directly without checks.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class SsoRule implements Serializable{

	/**
	 * Fixed at 1 so serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String 		domain;
	private int 		id;
	/**
	 * An int rather than a boolean, so any value can be stored. Nothing in this class tests it or
	 * gives particular values a meaning.
	 */
	private int 		lock_yn;
	private String 		password;
	/**
	 * Like lock_yn, it accepts any int and defaults to 0 when never set.
	 */
	private int 		pia_flag;
	private String 		submit_button;
	private int 		svc_id;
	private String		url;
	private String 		username;
	/**
	 * Held as a String that starts as null, and returned exactly as stored.
	 */
	private String		verify_code;
	
	public String getDomain() {
		return domain;
	}
	public int getId() {
		return id;
	}
	public int getLock_yn() {
		return lock_yn;
	}
	public String getPassword() {
		return password;
	}
	public int getPia_flag() {
		return pia_flag;
	}
	public String getSubmit_button() {
		return submit_button;
	}
	public int getSvc_id() {
		return svc_id;
	}
	public String getUrl() {
		return url;
	}
	public String getUsername() {
		return username;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLock_yn(int lock_yn) {
		this.lock_yn = lock_yn;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPia_flag(int pia_flag) {
		this.pia_flag = pia_flag;
	}
	public void setSubmit_button(String submit_button) {
		this.submit_button = submit_button;
	}
	public void setSvc_id(int svc_id) {
		this.svc_id = svc_id;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	
}

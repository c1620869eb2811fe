/*
 * Mutable serializable bean holding the fields returned for a login: ticket in byte and string
 * form, result and error-style flags, portal, login and logout URLs, page title and banner, server
 * address and port, user identity, timeout, certificate and role values, and a second name and
 * password pair. All accessors read or write fields directly with no validation, so unset strings
 * stay null and unset ints stay zero.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class LoginResponse implements Serializable {

	/**
	 * The fixed id of 1L is what lets a stream written before fields were added or removed still
	 * deserialize, with missing fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private byte[] ticket;
	/**
	 * Exposed through getStringTicket and setStringTicket rather than a ticketString accessor, so
	 * property-name based tools see stringTicket while Java serialization records ticketString.
	 */
	private String ticketString;
	private int result;
	/**
	 * The int flags here, including if_login_repeat, sms_auz_flag and cert_flag, are stored as
	 * given; no mapping from their values to meanings exists in this class.
	 */
	private int if_NC;
	private String portal_url;
	private String login_url;
	private String logout_url;
	private String clinet_page_title;
	private String client_banner_img;
	private int if_login_repeat;
	private String bullet_msg;
	private int auther_id;
	private String auther_name;
	/**
	 * ipaddr and ip are separate fields with no link between them, so setting one never updates
	 * the other.
	 */
	private String ipaddr;
	private int sms_auz_flag;
	private String ip;
	private int port;
	private int lang;
	private String cellPhone;
	/**
	 * Kept as a string; no date parsing happens here.
	 */
	private String login_time;
	private int cred_type;
	private int admin_role;
	private int user_timeout;
	private int cert_flag;
	private String finger;
	private int user_id;
	private String user_name;
	private int vsd_type;
	private String transname;
	/**
	 * Like transname, stored and returned verbatim with no encoding.
	 */
	private String transpasswd;

	public int getAdmin_role() {
		return admin_role;
	}

	public int getAuther_id() {
		return auther_id;
	}

	public String getAuther_name() {
		return auther_name;
	}

	public String getBullet_msg() {
		return bullet_msg;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public int getCert_flag() {
		return cert_flag;
	}

	public String getClient_banner_img() {
		return client_banner_img;
	}

	public String getClinet_page_title() {
		return clinet_page_title;
	}

	public int getCred_type() {
		return cred_type;
	}

	public String getFinger() {
		return finger;
	}

	public int getIf_NC() {
		return if_NC;
	}

	public int getIf_login_repeat() {
		return if_login_repeat;
	}

	public String getIp() {
		return ip;
	}

	public String getIpaddr() {
		return ipaddr;
	}

	public int getLang() {
		return lang;
	}

	public String getLogin_time() {
		return login_time;
	}

	public String getLogin_url() {
		return login_url;
	}

	public String getLogout_url() {
		return logout_url;
	}

	public int getPort() {
		return port;
	}

	public String getPortal_url() {
		return portal_url;
	}

	public int getResult() {
		return result;
	}

	public int getSms_auz_flag() {
		return sms_auz_flag;
	}

	/**
	 * Returns ticketString, which setStringTicket also writes; the byte ticket is separate and is
	 * not converted to produce this value.
	 */
	public String getStringTicket() {
		return ticketString;
	}

	public byte[] getTicket() {
		return ticket;
	}

	public String getTransname() {
		return transname;
	}

	public String getTranspasswd() {
		return transpasswd;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getUser_timeout() {
		return user_timeout;
	}

	public int getVsd_type() {
		return vsd_type;
	}

	public void setAdmin_role(int admin_role) {
		this.admin_role = admin_role;
	}

	public void setAuther_id(int auther_id) {
		this.auther_id = auther_id;
	}

	public void setAuther_name(String auther_name) {
		this.auther_name = auther_name;
	}

	public void setBullet_msg(String bullet_msg) {
		this.bullet_msg = bullet_msg;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public void setCert_flag(int cert_flag) {
		this.cert_flag = cert_flag;
	}

	public void setClient_banner_img(String client_banner_img) {
		this.client_banner_img = client_banner_img;
	}

	public void setClinet_page_title(String clinet_page_title) {
		this.clinet_page_title = clinet_page_title;
	}

	public void setCred_type(int cred_type) {
		this.cred_type = cred_type;
	}

	public void setFinger(String finger) {
		this.finger = finger;
	}

	public void setIf_NC(int if_NC) {
		this.if_NC = if_NC;
	}

	public void setIf_login_repeat(int if_login_repeat) {
		this.if_login_repeat = if_login_repeat;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}

	public void setLang(int lang) {
		this.lang = lang;
	}

	public void setLogin_time(String login_time) {
		this.login_time = login_time;
	}

	public void setLogin_url(String login_url) {
		this.login_url = login_url;
	}

	public void setLogout_url(String logout_url) {
		this.logout_url = logout_url;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setPortal_url(String portal_url) {
		this.portal_url = portal_url;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSms_auz_flag(int sms_auz_flag) {
		this.sms_auz_flag = sms_auz_flag;
	}

	/**
	 * Writes only the string form, leaving the byte ticket field unchanged.
	 */
	public void setStringTicket(String ticketString) {
		this.ticketString = ticketString;
	}

	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}

	public void setTransname(String transname) {
		this.transname = transname;
	}

	public void setTranspasswd(String transpasswd) {
		this.transpasswd = transpasswd;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_timeout(int user_timeout) {
		this.user_timeout = user_timeout;
	}

	public void setVsd_type(int vsd_type) {
		this.vsd_type = vsd_type;
	}
	

}

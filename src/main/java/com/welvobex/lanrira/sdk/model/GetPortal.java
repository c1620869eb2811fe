/*
 * Serializable object for portal configuration. It holds display text and images (title, welcome
 * message, bullet, before and after pictures, background color), the host and URLs, many int
 * flags, and the list of authentication servers with a separate count. It has only accessors, and
 * nothing ties authsvr_count to the size of authsvr_list. Serializing an instance also serializes
 * the list and every AuthServer in it, so both must be serializable for the call to succeed.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;
import java.util.List;

public class GetPortal implements Serializable {
	
	private static final long serialVersionUID = 1L;

	
	private String after_pic;
	private int app_download_flag;
	private int auth_type;
	/**
	 * This count is set on its own, and neither setter changes the other, so it can differ from
	 * authsvr_list.size().
	 */
	private int authsvr_count;
	/**
	 * The list is stored and returned as the same reference, so changes made by the caller show up
	 * here.
	 */
	private List<AuthServer> authsvr_list;
	private String before_pic;
	private String bg_color;
	private String bullet;
	private int cert_flag;
	/**
	 * Spelled aotologin in the field and in both accessors, unlike client_autologin_flag below.
	 * Renaming it means changing all three together.
	 */
	private String client_aotologin_authserver;
	private int client_autologin_flag;
	private int client_reg;
	private int client_use;
	/**
	 * The flags and modes in this class are plain ints, and each setter accepts any value without
	 * a range check.
	 */
	private int global_lang;
	private String host;
	/**
	 * host and hostname are separate fields, and setting one leaves the other unchanged.
	 */
	private String hostname;
	private int id;
	/**
	 * The URLs are kept as plain Strings, and they are not parsed or checked here.
	 */
	private String login_url;
	private String logout_url;
	private String name;
	private String portal_url;
	/**
	 * The result code is stored as given, and this class does not decide what counts as success.
	 */
	private int result;
	private int show_authen;
	private int style;
	private int terminal_line_type;
	private String title;
	private int trans_type;
	private int vkb;
	private String welcome_msg;
	
	public String getAfter_pic() {
		return after_pic;
	}
	public int getApp_download_flag() {
		return app_download_flag;
	}
	public int getAuth_type() {
		return auth_type;
	}
	public int getAuthsvr_count() {
		return authsvr_count;
	}
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<AuthServer> getAuthsvr_list() {
		return authsvr_list;
	}
	public String getBefore_pic() {
		return before_pic;
	}
	public String getBg_color() {
		return bg_color;
	}
	public String getBullet() {
		return bullet;
	}
	public int getCert_flag() {
		return cert_flag;
	}
	public String getClient_aotologin_authserver() {
		return client_aotologin_authserver;
	}
	public int getClient_autologin_flag() {
		return client_autologin_flag;
	}
	public int getClient_reg() {
		return client_reg;
	}
	public int getClient_use() {
		return client_use;
	}
	public int getGlobal_lang() {
		return global_lang;
	}
	public String getHost() {
		return host;
	}
	public String getHostname() {
		return hostname;
	}
	public int getId() {
		return id;
	}
	public String getLogin_url() {
		return login_url;
	}
	public String getLogout_url() {
		return logout_url;
	}
	public String getName() {
		return name;
	}
	public String getPortal_url() {
		return portal_url;
	}
	public int getResult() {
		return result;
	}
	public int getShow_authen() {
		return show_authen;
	}
	public int getStyle() {
		return style;
	}
	public int getTerminal_line_type() {
		return terminal_line_type;
	}
	public String getTitle() {
		return title;
	}
	public int getTrans_type() {
		return trans_type;
	}
	public int getVkb() {
		return vkb;
	}
	public String getWelcome_msg() {
		return welcome_msg;
	}
	public void setAfter_pic(String after_pic) {
		this.after_pic = after_pic;
	}
	public void setApp_download_flag(int app_download_flag) {
		this.app_download_flag = app_download_flag;
	}
	public void setAuth_type(int auth_type) {
		this.auth_type = auth_type;
	}
	public void setAuthsvr_count(int authsvr_count) {
		this.authsvr_count = authsvr_count;
	}
	/**
	 * Stores the caller's list without copying it, and it does not update authsvr_count.
	 */
	public void setAuthsvr_list(List<AuthServer> authsvr_list) {
		this.authsvr_list = authsvr_list;
	}
	public void setBefore_pic(String before_pic) {
		this.before_pic = before_pic;
	}
	public void setBg_color(String bg_color) {
		this.bg_color = bg_color;
	}
	public void setBullet(String bullet) {
		this.bullet = bullet;
	}
	public void setCert_flag(int cert_flag) {
		this.cert_flag = cert_flag;
	}
	/**
	 * The parameter name keeps the aotologin spelling of the field.
	 */
	public void setClient_aotologin_authserver(
			String client_aotologin_authserver) {
		this.client_aotologin_authserver = client_aotologin_authserver;
	}
	public void setClient_autologin_flag(int client_autologin_flag) {
		this.client_autologin_flag = client_autologin_flag;
	}
	public void setClient_reg(int client_reg) {
		this.client_reg = client_reg;
	}
	public void setClient_use(int client_use) {
		this.client_use = client_use;
	}
	public void setGlobal_lang(int global_lang) {
		this.global_lang = global_lang;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLogin_url(String login_url) {
		this.login_url = login_url;
	}
	public void setLogout_url(String logout_url) {
		this.logout_url = logout_url;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPortal_url(String portal_url) {
		this.portal_url = portal_url;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setShow_authen(int show_authen) {
		this.show_authen = show_authen;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public void setTerminal_line_type(int terminal_line_type) {
		this.terminal_line_type = terminal_line_type;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTrans_type(int trans_type) {
		this.trans_type = trans_type;
	}
	public void setVkb(int vkb) {
		this.vkb = vkb;
	}
	public void setWelcome_msg(String welcome_msg) {
		this.welcome_msg = welcome_msg;
	}
	
	

}

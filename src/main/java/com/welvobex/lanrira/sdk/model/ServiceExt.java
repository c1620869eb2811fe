/*
 * Holds one service record as a mutable bean with an implicit no-argument constructor, one getter
 * and one setter per field, and no other logic. Each accessor reads or writes its field directly
 * without checks, so nulls, negative numbers and empty strings pass through unchanged. String
 * fields start as null and int fields as 0. Java serialization can write an instance, including
 * its Aapp list, only when the list and its entries are serializable too.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;
import java.util.List;

public class ServiceExt implements Serializable{

	/**
	 * Fixed at 1 so deserialization checks against this constant rather than against a value
	 * computed from the class shape. Adding or removing fields without changing it still lets
	 * older streams load, and fields missing from the stream keep their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept apart from aapp_list, and nothing here sets one from the other. A caller that stores a
	 * list of 3 entries still reads 0 here until it calls setAapp_count(3) itself.
	 */
	private int			aapp_count;
	/**
	 * Starts as null, because no empty list is created by default.
	 */
	private List<Aapp>  aapp_list;
	private int			access_type;
	private String		account;
	private int			account_type;
	private String		clound_1;
	private String		clound_2;
	private String		clound_3;
	private int			color;
	private int			enable_pd;
	/**
	 * Exposed as getGroup_id and setGroup_id. ServiceRDP names the matching field groupId, so
	 * copying between the two types by property name pairs neither this field nor group_name.
	 */
	private int			group_id;
	private String		group_name;
	private int			hostcheck;
	private int			icon;
	private int			id;
	private String		ip_list;
	private String		password;
	private String		path;
	private String		port_list;
	private String		remark;
	private int			schedule;
	private int			sdcard_use;
	private String		server_name;
	private int			service_from;
	private String		service_name;
	private int			thru_value;
	private int			thru_yn;
	private int			type;
	/**
	 * ServiceRDP has no field of this name.
	 */
	private int			vsd_yn;
	private int			window_size;
	/**
	 * Like every String field here it begins as null, unlike ServiceRDP, whose constructor starts
	 * work_dir and work_program as empty strings.
	 */
	private String 		work_dir;
	private String		work_program;
	
	public int getAapp_count() {
		return aapp_count;
	}
	/**
	 * Returns the stored list itself, not a copy, so edits made through the result show up in this
	 * object. It returns null if no list was set.
	 */
	public List<Aapp> getAapp_list() {
		return aapp_list;
	}
	public int getAccess_type() {
		return access_type;
	}
	public String getAccount() {
		return account;
	}
	public int getAccount_type() {
		return account_type;
	}
	public String getClound_1() {
		return clound_1;
	}
	public String getClound_2() {
		return clound_2;
	}
	public String getClound_3() {
		return clound_3;
	}
	public int getColor() {
		return color;
	}
	public int getEnable_pd() {
		return enable_pd;
	}
	public int getGroup_id() {
		return group_id;
	}
	public String getGroup_name() {
		return group_name;
	}
	public int getHostcheck() {
		return hostcheck;
	}
	public int getIcon() {
		return icon;
	}
	public int getId() {
		return id;
	}
	public String getIp_list() {
		return ip_list;
	}
	public String getPassword() {
		return password;
	}
	public String getPath() {
		return path;
	}
	public String getPort_list() {
		return port_list;
	}
	public String getRemark() {
		return remark;
	}
	public int getSchedule() {
		return schedule;
	}
	public int getSdcard_use() {
		return sdcard_use;
	}
	public String getServer_name() {
		return server_name;
	}
	public int getService_from() {
		return service_from;
	}
	public String getService_name() {
		return service_name;
	}
	public int getThru_value() {
		return thru_value;
	}
	public int getThru_yn() {
		return thru_yn;
	}
	public int getType() {
		return type;
	}
	public int getVsd_yn() {
		return vsd_yn;
	}
	public int getWindow_size() {
		return window_size;
	}
	public String getWork_dir() {
		return work_dir;
	}
	public String getWork_program() {
		return work_program;
	}
	public void setAapp_count(int aapp_count) {
		this.aapp_count = aapp_count;
	}
	/**
	 * Stores the caller's list by reference and leaves aapp_count untouched.
	 */
	public void setAapp_list(List<Aapp> aapp_list) {
		this.aapp_list = aapp_list;
	}
	public void setAccess_type(int access_type) {
		this.access_type = access_type;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAccount_type(int account_type) {
		this.account_type = account_type;
	}
	public void setClound_1(String clound_1) {
		this.clound_1 = clound_1;
	}
	public void setClound_2(String clound_2) {
		this.clound_2 = clound_2;
	}
	public void setClound_3(String clound_3) {
		this.clound_3 = clound_3;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public void setEnable_pd(int enable_pd) {
		this.enable_pd = enable_pd;
	}
	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public void setHostcheck(int hostcheck) {
		this.hostcheck = hostcheck;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIp_list(String ip_list) {
		this.ip_list = ip_list;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setPort_list(String port_list) {
		this.port_list = port_list;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}
	public void setSdcard_use(int sdcard_use) {
		this.sdcard_use = sdcard_use;
	}
	public void setServer_name(String server_name) {
		this.server_name = server_name;
	}
	public void setService_from(int service_from) {
		this.service_from = service_from;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	public void setThru_value(int thru_value) {
		this.thru_value = thru_value;
	}
	public void setThru_yn(int thru_yn) {
		this.thru_yn = thru_yn;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setVsd_yn(int vsd_yn) {
		this.vsd_yn = vsd_yn;
	}
	public void setWindow_size(int window_size) {
		this.window_size = window_size;
	}
	public void setWork_dir(String work_dir) {
		this.work_dir = work_dir;
	}
	public void setWork_program(String work_program) {
		this.work_program = work_program;
	}
	
}

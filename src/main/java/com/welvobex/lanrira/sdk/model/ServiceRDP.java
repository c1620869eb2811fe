/*
 * Holds one service record as a mutable bean. Its fields match those of ServiceExt except that it
 * has no vsd_yn and names the group fields groupId and groupName. Apart from plain field access,
 * its only behaviour is the constructor, which gives work_dir and work_program empty strings.
 * Those two getters therefore return null only if a caller stores null through a setter. The other
 * String fields start as null and the int fields as 0.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;
import java.util.List;

public class ServiceRDP implements Serializable{

	/**
	 * Fixed at 1 so deserialization compares against this constant instead of a computed one.
	 * Fields added or removed later load with their default values from older streams.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Not tied to aapp_list. Storing a new list leaves this count as it was, so callers must keep
	 * the two in step themselves.
	 */
	private int				aapp_count;
	private List<Aapp>		aapp_list;
	private int				access_type;
	private String			account;
	private int				account_type;
	private String			clound_1;
	private String			clound_2;
	private String			clound_3;
	private int				color;
	private int				enable_pd;
	/**
	 * Named groupId here but group_id in ServiceExt, so the bean properties differ (getGroupId
	 * versus getGroup_id) and copying by name skips them.
	 */
	private int				groupId;
	private String			groupName;
	private int				hostcheck;
	private int				icon;
	private int				id;
	private String			ip_list;
	private String			password;
	private String			path;
	private String			port_list;
	private String			remark;
	private int				schedule;
	private int				sdcard_use;
	private String			server_name;
	private int				service_from;
	private String			service_name;
	private int				thru_value;
	private int				thru_yn;
	private int				type;
	private int				window_size;
	private String			work_dir;
	private String			work_program;
	
	/**
	 * Starting both fields at "" means getWork_dir().length() on a fresh instance gives 0 instead
	 * of throwing NullPointerException. Java deserialization does not run this constructor, so a
	 * deserialized object takes these values from the stream.
	 */
	public ServiceRDP() {
		work_dir = "";
		work_program = "";
	}
	
	public int getAapp_count() {
		return aapp_count;
	}
	/**
	 * Returns the internal list reference, so a caller's changes to it alter this object. It
	 * returns null until a list is set.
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
	public int getGroupId() {
		return groupId;
	}
	public String getGroupName() {
		return groupName;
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
	 * Keeps the caller's list by reference without copying it, and does not update aapp_count.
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
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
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
	public void setWindow_size(int window_size) {
		this.window_size = window_size;
	}
	/**
	 * Accepts null, which replaces the empty-string default the constructor set.
	 */
	public void setWork_dir(String work_dir) {
		this.work_dir = work_dir;
	}
	public void setWork_program(String work_program) {
		this.work_program = work_program;
	}
	
}

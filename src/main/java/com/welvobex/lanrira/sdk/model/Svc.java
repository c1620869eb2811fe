/*
 * Holds a reduced service record. Each of its fields also appears under the same name in
 * ServiceExt, and all except vsd_yn appear in ServiceRDP. It carries no account, password, group,
 * display or work fields. The accessors read and write fields directly, with no validation or
 * conversion.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;
import java.util.List;

public class Svc implements Serializable{

	/**
	 * Fixed at 1, so fields missing from older serialized data load with their default values.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Independent of aapp_list. Storing a list with two entries leaves this at its old value, 0 by
	 * default, until setAapp_count(2) is called.
	 */
	private int			aapp_count;
	private List<Aapp> 	aapp_list;
	private int 		access_type;
	private int 		hostcheck;
	private int 		id;
	/**
	 * One String rather than a list. This class does no splitting or parsing, so any format is
	 * accepted and returned unchanged.
	 */
	private String 		ip_list;
	private String 		path;
	/**
	 * Like ip_list, an unparsed String that starts as null.
	 */
	private String 		port_list;
	private int  		schedule;
	private String 		server_name;
	private String 		service_name;
	/**
	 * Stored separately from thru_yn. Nothing here requires one to be set when the other is.
	 */
	private int 		thru_value;
	private int 		thru_yn;
	private int 		type;
	private int 		vsd_yn;
	
	public int getAapp_count() {
		return aapp_count;
	}
	/**
	 * Returns the stored list itself, so edits made through it change this object, and returns
	 * null if none was set.
	 */
	public List<Aapp> getAapp_list() {
		return aapp_list;
	}
	public int getAccess_type() {
		return access_type;
	}
	public int getHostcheck() {
		return hostcheck;
	}
	public int getId() {
		return id;
	}
	public String getIp_list() {
		return ip_list;
	}
	public String getPath() {
		return path;
	}
	public String getPort_list() {
		return port_list;
	}
	public int getSchedule() {
		return schedule;
	}
	public String getServer_name() {
		return server_name;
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
	public void setAapp_count(int aapp_count) {
		this.aapp_count = aapp_count;
	}
	/**
	 * Keeps the caller's list by reference without copying it or updating aapp_count.
	 */
	public void setAapp_list(List<Aapp> aapp_list) {
		this.aapp_list = aapp_list;
	}
	public void setAccess_type(int access_type) {
		this.access_type = access_type;
	}
	public void setHostcheck(int hostcheck) {
		this.hostcheck = hostcheck;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIp_list(String ip_list) {
		this.ip_list = ip_list;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setPort_list(String port_list) {
		this.port_list = port_list;
	}
	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}
	public void setServer_name(String server_name) {
		this.server_name = server_name;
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
	
}

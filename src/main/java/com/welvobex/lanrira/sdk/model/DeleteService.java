/*
 * Serializable object for a request to delete a service, together with its outcome. It carries the
 * service id and name, a ticket in byte and string form, the result code and a FlowDatabase
 * reference. Its fields are a subset of ApplyService's fields.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class DeleteService implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private FlowDatabase flowDB;//数据库操作对象
	private int result;			//执行结果
	private String service_name;//服务应用名
	private int serviceid;		//服务ID
	private String stringTicket;//字符串token
	/**
	 * setTicket and getTicket pass this array by reference, so changes the caller makes show up
	 * here.
	 */
	private byte[] ticket;		//token
	
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public int getResult() {
		return result;
	}
	public String getService_name() {
		return service_name;
	}
	public int getServiceid() {
		return serviceid;
	}
	public String getStringTicket() {
		return stringTicket;
	}
	public byte[] getTicket() {
		return ticket;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	public void setServiceid(int serviceid) {
		this.serviceid = serviceid;
	}
	public void setStringTicket(String stringTicket) {
		this.stringTicket = stringTicket;
	}
	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}

}

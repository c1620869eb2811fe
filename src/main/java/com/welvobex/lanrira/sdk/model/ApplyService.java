/*
 * Serializable value object for a request to apply for a service, together with its outcome. It
 * carries the account and password, display settings such as color depth and window size, the
 * server IP and port, a ticket in byte and string form, the result code, and a FlowDatabase
 * reference. It has only getters and setters and does no checks.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class ApplyService implements Serializable {
	/**
	 * Changing this value stops earlier serialized instances from deserializing into this class.
	 */
	private static final long serialVersionUID = 1L;
	private String account;		//账号
	private int account_type;	//账号类型
	private int color_deep;		//颜色深度
	/**
	 * Holds a live database helper, so whoever receives this object can reach the shared
	 * lanrira.db.
	 */
	private FlowDatabase flowDB;	//数据库操作对象
	private int icon;			//服务图标
	private int option;			//连接方式
	/**
	 * The field name starts with a capital W, while its accessors are getWork_program and
	 * setWork_program.
	 */
	private String Work_program;//程序
	private String password;	//密码
	private String remark;		//备注
	private int result;			//执行结果	
	/**
	 * Nothing keeps ticket and stringTicket in step, and each setter changes only its own field.
	 */
	private byte[] ticket;		//令牌
	private String stringTicket;//字符串令牌
	private String server_IP;	//服务器IP
	private String service_name;//服务应用名称
	/**
	 * The port is kept as a String here and not as an int.
	 */
	private String type_port;	//服务端口号
	private int windows_size;	//设备客户端窗口大小
	private String work_dir;	//工作目录
	private int serviceid;		//服务ID
	
	public String getAccount() {
		return account;
	}
	public int getAccount_type() {
		return account_type;
	}
	public int getColor_deep() {
		return color_deep;
	}
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public int getIcon() {
		return icon;
	}
	public int getOption() {
		return option;
	}
	public String getPassword() {
		return password;
	}
	public String getRemark() {
		return remark;
	}
	public int getResult() {
		return result;
	}
	public String getServer_IP() {
		return server_IP;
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
	/**
	 * Returns the stored array itself, so a caller that changes its bytes changes this object's
	 * ticket.
	 */
	public byte[] getTicket() {
		return ticket;
	}
	public String getType_port() {
		return type_port;
	}
	public int getWindows_size() {
		return windows_size;
	}
	public String getWork_dir() {
		return work_dir;
	}
	public String getWork_program() {
		return Work_program;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAccount_type(int account_type) {
		this.account_type = account_type;
	}
	public void setColor_deep(int color_deep) {
		this.color_deep = color_deep;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setOption(int option) {
		this.option = option;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setServer_IP(String server_IP) {
		this.server_IP = server_IP;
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
	/**
	 * Stores the caller's array without copying it.
	 */
	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}
	public void setType_port(String type_port) {
		this.type_port = type_port;
	}
	public void setWindows_size(int windows_size) {
		this.windows_size = windows_size;
	}
	public void setWork_dir(String work_dir) {
		this.work_dir = work_dir;
	}
	public void setWork_program(String work_program) {
		this.Work_program = work_program;
	}

}

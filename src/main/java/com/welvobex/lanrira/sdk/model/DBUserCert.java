/*
 * Serializable object that matches one row of userCert. certIp matches the column ip, certPort
 * matches port, and certTime matches certTime. The other fields keep their column names, and all
 * of them except id are Strings.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class DBUserCert implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private int id;			//id
	private String certName;//证书名称
	private String certIp;	//服务器IP
	private String certPort;//服务器端口
	/**
	 * Kept as a String, so no date format is parsed or enforced.
	 */
	private String certTime;//下载时间
	private String certDown;//证书下载密码
	private String certLicense;//证书
	
	public String getCertDown() {
		return certDown;
	}
	public String getCertIp() {
		return certIp;
	}
	public String getCertLicense() {
		return certLicense;
	}
	public String getCertName() {
		return certName;
	}
	public String getCertPort() {
		return certPort;
	}
	public String getCertTime() {
		return certTime;
	}
	public int getId() {
		return id;
	}
	public void setCertDown(String certDown) {
		this.certDown = certDown;
	}
	public void setCertIp(String certIp) {
		this.certIp = certIp;
	}
	public void setCertLicense(String certLicense) {
		this.certLicense = certLicense;
	}
	public void setCertName(String certName) {
		this.certName = certName;
	}
	public void setCertPort(String certPort) {
		this.certPort = certPort;
	}
	public void setCertTime(String certTime) {
		this.certTime = certTime;
	}
	public void setId(int id) {
		this.id = id;
	}
	
}

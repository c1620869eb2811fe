/*
 * Serializable bundle of the connection settings and login state that a session carries. It holds
 * the server address and two ports, the domain, certificate and local-login options, local
 * credentials, an RDP service entry and the login response. The fields are touched only by plain
 * getters and setters, so keeping them consistent with each other is up to the caller.
 */
package com.welvobex.lanrira.sdk.tool;

import com.welvobex.lanrira.sdk.model.LoginResponse;
import com.welvobex.lanrira.sdk.model.ServiceRDP;

import java.io.Serializable;

public class UserData implements Serializable{
	/**
	 * A fixed version lets serialized forms stay readable while the field layout remains
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private String ip;
	private int port;
	private int proxy_port;
	private boolean allowUserCert = false;		//是否启用用户证书登录方式
	private String domain;
	/**
	 * Boxed Boolean, so it is null until set; unboxing it while unset throws.
	 */
	private Boolean localUserLogin;		//是否是local用户登录
	private String localUserLoginName;
	private String localUserLoginPasswd;
	/**
	 * When this field and the login response are non-null, serialization writes them too, so their
	 * classes must be serializable or writing throws.
	 */
	private ServiceRDP serviceRDP;
	
	private LoginResponse loginResponse =null;
	
	public boolean getAllowUserCert() {
		return allowUserCert;
	}
	public String getDomain() {
		return domain;
	}
	public String getIp() {
		return ip;
	}
	public LoginResponse getLoginResponse() {
		return loginResponse;
	}
	public int getPort() {
		return port;
	}
	public int getProxyPort() {
		return proxy_port;
	}
	public ServiceRDP getServiceRDP() {
		return serviceRDP;
	}
	public Boolean getlocalUserLogin() {
		return localUserLogin;
	}
	public String getlocalUserLoginName() {
		return localUserLoginName;
	}
	public String getlocalUserLoginPasswd() {
		return localUserLoginPasswd;
	}
	public void setAllowUserCert(boolean allowUserCert) {
		this.allowUserCert = allowUserCert;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setLoginResponse(LoginResponse loginResponse) {
		this.loginResponse = loginResponse;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public void setProxyPort(int port) {
		this.proxy_port = port;
	}
	public void setServiceRDP(ServiceRDP serviceRDP) {
		this.serviceRDP = serviceRDP;
	}
	public void setlocalUserLogin(Boolean localUserLogin) {
		this.localUserLogin = localUserLogin;
	}
	public void setlocalUserLoginName(String localUserLoginName) {
		this.localUserLoginName = localUserLoginName;
	}
	public void setlocalUserLoginPasswd(String localUserLoginPasswd) {
		this.localUserLoginPasswd = localUserLoginPasswd;
	}
	
}

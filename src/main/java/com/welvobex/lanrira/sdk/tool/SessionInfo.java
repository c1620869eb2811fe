/*
 * Mutable holder for a session's result code, user name, message, token and key bytes. The key
 * starts as a 32-byte array. getKey returns the stored array itself, so writes through it change
 * this object.
 */
package com.welvobex.lanrira.sdk.tool;

public class SessionInfo {
	private int code;
	private String userName;
	private String message;
	byte[] key = new byte[32];
	String token = null;
	
	public void setCode(int code) {
		this.code = code;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}
	
	public byte[] getKey() {
		return key;
	}
	
	public String getToken() {
		return token;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}

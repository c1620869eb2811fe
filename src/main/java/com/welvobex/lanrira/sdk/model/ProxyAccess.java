/*
 * Mutable serializable bean carrying the state of one proxied access: a byte ticket, a result,
 * user, server and service identifiers, version, count and compress values, a resource address and
 * port, a port string, a FlowDatabase reference and two open sockets. Accessors are plain field
 * reads and writes, so the sockets and the ticket array are shared with every holder of this
 * object.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

public class ProxyAccess implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unlike its sibling beans, this class keeps only the byte form of the ticket.
	 */
	private byte[] ticket;
	private int result;
	private String userName;
	private String serverName;
	private int serviceID;
	private String serverIP;
	private int extflag;
	private int version;
	private int cnt;
	private int resPort;
	private String resServerIP;
	/**
	 * Stored as a String while resPort is an int; the two fields are unrelated here and neither is
	 * parsed from the other.
	 */
	private String port;
	private int compress;
	private FlowDatabase flowDB;
	/**
	 * Neither Socket nor SSLSocket implements Serializable and neither field is transient, so
	 * serializing this object throws NotSerializableException while either socket is set.
	 */
	private SSLSocket sslSocket;
	/**
	 * Exposed as getLocalClient and setLocalClient, without the m prefix used by the field.
	 */
	private Socket mLocalClient;
	
	public int getCnt() {
		return cnt;
	}
	public int getCompress() {
		return compress;
	}
	public int getExtflag() {
		return extflag;
	}
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public Socket getLocalClient() {
		return mLocalClient;
	}
	public String getPort() {
		return port;
	}
	public int getResPort() {
		return resPort;
	}
	public String getResServerIP() {
		return resServerIP;
	}
	public int getResult() {
		return result;
	}
	public String getServerIP() {
		return serverIP;
	}
	public String getServerName() {
		return serverName;
	}
	public int getServiceID() {
		return serviceID;
	}
	public SSLSocket getSslSocket() {
		return sslSocket;
	}
	public byte[] getTicket() {
		return ticket;
	}
	
	public String getUserName() {
		return userName;
	}
	public int getVersion() {
		return version;
	}
	
	public void setCnt(int cnt) {
		this.cnt = cnt;
	}
	public void setCompress(int compress) {
		this.compress = compress;
	}
	public void setExtflag(int extflag) {
		this.extflag = extflag;
	}
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	/**
	 * Storing a socket here does not close any socket previously held; the caller remains
	 * responsible for that.
	 */
	public void setLocalClient(Socket localClient) {
		mLocalClient = localClient;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public void setResPort(int resPort) {
		this.resPort = resPort;
	}
	public void setResServerIP(String resServerIP) {
		this.resServerIP = resServerIP;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setServiceID(int serviceID) {
		this.serviceID = serviceID;
	}
	public void setSslSocket(SSLSocket sslSocket) {
		this.sslSocket = sslSocket;
	}
	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	
	
	
}
